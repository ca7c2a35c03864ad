// Stand-in for input-mask-android (com.redmadrobot:input-mask-android, not served by the registry): only the members this app calls.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps an EditText in the form of a mask and reports each change. A mask is literal text with
 * one bracketed block of slots: `0` a required digit, `9` an optional digit. "+[000000009999999]"
 * takes 8 to 15 digits after a "+"; "[000000]" exactly six digits. Typed characters that are not
 * digits are dropped, digits beyond the last slot are cut off.
 */
class MaskedTextChangedListener(
    private val format: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    /** Told the text after each change. */
    interface ValueListener {
        /**
         * maskFilled: every required slot has a digit; extractedValue: the digits in the slots;
         * formattedValue: the text the field shows.
         */
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val prefix = format.substringBefore('[')
    private val slots = format.substringAfter('[', "").substringBefore(']')
    private val suffix = format.substringAfter(']', "")
    private val required = slots.count { it == '0' }

    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val typed = s.toString().let { if (it.startsWith(prefix)) it.substring(prefix.length) else it }
        val digits = typed.filter { it.isDigit() }.take(slots.length)
        val filled = digits.length >= required
        val formatted = when {
            digits.isEmpty() && s.isEmpty() -> ""
            digits.length == slots.length -> prefix + digits + suffix
            else -> prefix + digits
        }
        if (formatted != s.toString()) {
            editing = true
            s.replace(0, s.length, formatted)
            editing = false
            field.setSelection(minOf(formatted.length, field.text.length))
        }
        valueListener?.onTextChanged(filled, digits, formatted)
    }

    companion object {
        /**
         * Puts a listener for the mask on the field; the field's next edits are kept in the mask's form.
         */
        @JvmStatic
        fun installOn(editText: EditText, primaryFormat: String, valueListener: ValueListener?): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(primaryFormat, editText, valueListener)
            editText.addTextChangedListener(listener)
            return listener
        }
    }
}
