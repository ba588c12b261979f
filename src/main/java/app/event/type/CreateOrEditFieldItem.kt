/*
 * Shows one form row as a Groupie item: a title, a required marker and a text field that is either
 * typed into or filled from a date or time picker. bind stores the EditText that showPicker,
 * getValue and the picker callbacks use, so those need a bound item. Picker choices live in the
 * year, month, dayOfMonth, hour and minute fields, and getValue builds its result from them rather
 * than from the shown text.
 */
package app.event.type

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker
import androidx.core.view.isVisible
import app.ui.binding.SearchBarBinding as CreateOrEditFieldItemBinding
import app.ui.util.removeHorizontalPaddings
import com.valmelin.android.R
import com.xwray.groupie.viewbinding.BindableItem
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar

class CreateOrEditFieldItem(
    val fieldType: FieldType,
    val title: String,
    val fieldHint: String,
    val required: Boolean,
    val textWatcher: TextWatcher?
) : BindableItem<CreateOrEditFieldItemBinding>() {

  /**
   * Assigned on each bind; reading it before the first bind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var editText: EditText
  /**
   * -1 means unset, and getValue prints it as is, so an untouched time field gives "-1:-1".
   */
  var year: Int = -1
  var month: Int = -1
  var dayOfMonth: Int = -1
  var hour: Int = -1
  var minute: Int = -1

  override fun bind(viewBinding: CreateOrEditFieldItemBinding, position: Int) {
    editText = viewBinding.fieldEditText
    (viewBinding.fieldEditText.tag as? TextWatcher)?.let { viewBinding.fieldEditText.removeTextChangedListener(it) }
    viewBinding.fieldEditText.tag = textWatcher
    textWatcher?.let { viewBinding.fieldEditText.addTextChangedListener(it) }
    viewBinding.fieldTitle.text = title
    viewBinding.fieldEditText.hint = fieldHint
    viewBinding.fieldRequiredMarker.isVisible = required
    viewBinding.root
        .setPadding(
            0,
            if (position > 0)
                viewBinding.root.context.resources.getDimensionPixelSize(
                    R.dimen.create_edit_fields_spacing)
            else 0,
            0,
            0)
    viewBinding.fieldEditText.isEnabled = fieldType == FieldType.NORMAL
    viewBinding.fieldEditText.removeHorizontalPaddings()
    viewBinding.optionalButton.isVisible = fieldType != FieldType.NORMAL
    when (fieldType) {
      FieldType.DATE_PICKER -> viewBinding.optionalButton.setImageResource(R.drawable.ic_countdown_icon_date)
      FieldType.TIME_PICKER -> viewBinding.optionalButton.setImageResource(R.drawable.ic_countdown_icon_time)
      else -> {}
    }
    val clickListener =
        when (fieldType) {
          FieldType.DATE_PICKER -> { _: View ->
            showDatePicker(viewBinding.fieldEditText.context, DateSetNoOp)
          }
          FieldType.TIME_PICKER -> { _: View ->
            showTimePicker(viewBinding.fieldEditText.context, TimeSetNoOp)
          }
          FieldType.NORMAL -> null
        }
    // For NORMAL this sets null, which clears a listener left on a recycled button; the picker
    // buttons run no-op callbacks.
    viewBinding.optionalButton.setOnClickListener(clickListener?.let { FunctionClickListener(it) })
  }

  override fun getLayout(): Int = R.layout.create_or_edit_field_item

  override fun initializeViewBinding(view: View): CreateOrEditFieldItemBinding {
    return CreateOrEditFieldItemBinding.bind(view)
  }

  /**
   * Unlike the button, this lets the caller react once the field text and stored values are
   * updated.
   */
  fun showPicker(onValueSet: () -> Unit) {
    when (fieldType) {
      FieldType.DATE_PICKER -> showDatePicker(editText.context, onValueSet)
      FieldType.TIME_PICKER -> showTimePicker(editText.context, onValueSet)
      else -> {}
    }
  }

  fun getValue(): String {
    return when (fieldType) {
      FieldType.NORMAL -> editText.text.toString()
      // Day, one-based month and year joined by bars, not the dd/MM/yy text shown in the field.
      FieldType.DATE_PICKER -> "%d|%d|%d".format(dayOfMonth, month, year)
      // No zero padding: hour 9 and minute 5 give "9:5", while the field shows "09:05".
      FieldType.TIME_PICKER -> "%d:%d".format(hour, minute)
    }
  }

  fun setValue(value: String) {
    // Values arriving before the item is bound are ignored
    if (::editText.isInitialized) {
      editText.setText(value)
      when (fieldType) {
        FieldType.DATE_PICKER -> {
          // The value must follow dateFormat; Calendar months are zero-based, hence the +1 below.
          val calendar = Calendar.getInstance().apply { timeInMillis = dateFormat.parse(value)?.time ?: 0L }
          year = calendar.get(Calendar.YEAR)
          month = calendar.get(Calendar.MONTH) + 1
          dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
          Timber.d(
              "date value $value\n$year $month $dayOfMonth")
        }
        FieldType.TIME_PICKER -> {
          // Expects numeric "H:M"; fewer than two parts or non-digit text throws.
          val (hourS, minuteS) = value.split(":").map { it.toInt() }
          hour = hourS
          minute = minuteS
          Timber.d(
              "date value $value\n$hour $minute")
        }
        else -> {}
      }
    }
  }

  fun showDatePicker(context: Context, callback: () -> Unit) {
    // Always opens on today's date, not on a previously chosen one.
    val calendar = Calendar.getInstance()
    val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    val currentMonth = calendar.get(Calendar.MONTH)
    val currentYear = calendar.get(Calendar.YEAR)
    DatePickerDialog(
            context,
            { datePicker: DatePicker, year: Int, month: Int, day: Int ->
              Timber.d(
                  "event parameters date $year $month $day")
              this.dayOfMonth = day
              // The dialog's month is zero-based: March arrives as 2, is stored as 3, and dateObj
              // gets 2 back.
              this.month = month + 1
              this.year = year
              val dateObj = Calendar.getInstance().apply { set(this@CreateOrEditFieldItem.year, this@CreateOrEditFieldItem.month-1, this@CreateOrEditFieldItem.dayOfMonth) }
              val date = dateFormat.format(dateObj.time)
              editText.setText(date)
              callback()
            },
            currentYear,
            currentMonth,
            currentDay)
        .show()
  }

  fun showTimePicker(context: Context, callback: () -> Unit) {
    val mcurrentTime = Calendar.getInstance()

    // Reopens at the last chosen time, or at the current time while unset.
    val hour = if (this.hour == -1) mcurrentTime[Calendar.HOUR_OF_DAY] else this.hour
    val minute = if (this.minute == -1) mcurrentTime[Calendar.MINUTE] else this.minute

    TimePickerDialog(
            context,
            { timePicker: TimePicker, selectedHour: Int, selectedMinute: Int ->
              editText.setText("%02d:%02d".format(selectedHour, selectedMinute))
              this.hour = selectedHour
              this.minute = selectedMinute
              callback()
            },
            hour,
            minute,
            true)
        .show()
  }

  companion object {
    /**
     * Shared by all items; formats the picked date for display and parses it back in setValue.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yy")
    val timeFormat = SimpleDateFormat("HH:mm")
  }
}
