package by.pellarex.connection

import by.pellarex.connection.device.Command
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.ParamsResult
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.Validator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DataParserTest {

    private val info = """{"APIVersion":"1","hardwareVersion":"1","magnification":"1.0","serialNumber":"SIM0001",
        "sku":"SIM","softwareVersion":"1.0","Commands":["getDeviceInfo","getParams","snapshot"],
        "Events":["ev_saved_snapshot"],"Parameters":{"datetime":"yyyy-mm-dd HH:MM:SS",
        "AccessLevel":{"values":[0,1],"mode":"ro"},"Zoom":{"max":4000,"min":1000,"step":100,"mode":"rw"}}}"""

    @Test
    fun readsInfoThenParamsInTheDevicesDateFormat() {
        val parsed = DataParser.parse(Info::class, info)!!
        assertEquals("SIM0001", parsed.serialNumber)
        assertEquals(Command.INFO, parsed.Commands.first())
        val validators = parsed.Parameters.associate { it.parameter.key to it.validator }
        val zoom = validators.getValue("Zoom") as Validator.StepedValidator
        assertTrue(zoom.canWrite() && zoom.validate(1100) && !zoom.validate(1150))
        assertFalse((validators.getValue("AccessLevel") as Validator.ValuedValidator).canWrite())
        val format = (validators.getValue("datetime") as Validator.DateTimeValidator).format
        DataParser.setDateFormat(format)

        val params = DataParser.parse(ParamsResult::class, """{"Parameters":{"Zoom":1000.0,
            "datetime":"2024-01-02 10:11:12","Profile":{"Index":1,"SelectedDistance":-5,"Distances":[100,200]}}}""")!!
        val values = params.Parameters.associate { it.parameter.key to it.value }
        assertEquals(1000, values["Zoom"])
        assertEquals(1, values["Profile"])
        assertEquals(-1, values["Distance"])
        val date = Calendar.getInstance().apply { time = values["datetime"] as java.util.Date }
        assertEquals(11, date.get(Calendar.MINUTE))
        assertEquals(Calendar.JANUARY, date.get(Calendar.MONTH))
        assertTrue(params.Parameters.any { it.parameter is Parameter.DISTANCE })
    }

    @Test
    fun textValueAndProfileWithoutSelectionKeepTheReply() {
        val params = DataParser.parse(ParamsResult::class, """{"Parameters":{"Zoom":1000.0,"Palette":"WhiteHot",
            "Profile":{"Index":1,"Distances":[100,200]}}}""")!!
        val values = params.Parameters.associate { it.parameter.key to it.value }
        assertEquals("WhiteHot", values["Palette"])
        assertEquals(1, values["Profile"])
        assertEquals(-1, values["Distance"])
    }

    @Test
    fun malformedReplyGivesNull() {
        assertNull(DataParser.parse(Info::class, """{"serialNumber":"SIM0001","Commands":[""""))
        assertNull(DataParser.parse(ParamsResult::class, "fail"))
    }
}
