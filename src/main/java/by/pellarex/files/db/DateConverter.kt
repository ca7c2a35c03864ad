/*
 * Room type converter that stores Date values as text in a fixed pattern and parses that text
 * back, for the entities that declare it.
 */
package by.pellarex.files.db

import androidx.room.TypeConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateConverter {
    /**
     * Stored timestamps always use Locale.US, so they are written and parsed with one consistent
     * format and digits regardless of the device language.
     */
    private fun getStorageLocale(): Locale = Locale.US

    @TypeConverter
    fun dateToTimestamp(date: Date?): String? {
        var result:String?=null
        if(date!=null){
            try {
                // The full pattern keeps second precision as year-month-day hour:minute:second
                // text, and the date-only pattern runs only if formatting throws.
                result=SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getStorageLocale()).format(date)
            }catch (e:Exception){
                try {
                    result=SimpleDateFormat("yyyy-MM-dd", getStorageLocale()).format(date)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    @TypeConverter
    fun fromTimestamp(value: String?): Date? {
        var result:Date?=null
        if(value!=null){
            try {
                result=SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getStorageLocale()).parse(value)
            }catch (e:Exception){
                try {
                    // Text without a time part fails the first parse and is read as midnight in
                    // the default time zone, and text matching neither pattern returns null after
                    // the stack trace is printed.
                    result=SimpleDateFormat("yyyy-MM-dd", getStorageLocale()).parse(value)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        return result
    }
}
