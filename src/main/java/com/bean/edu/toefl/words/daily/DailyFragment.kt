/*
 * Shows a month calendar of daily entries and a list of weekday reminders, with both driven
 * through the activity-scoped MainViewModel. A calendar tap stores the day and requests its
 * entries. One entry is written to `daily`, whose observer opens WoDActivity, while several
 * entries open DailySelectionDialog. Each month load rebuilds red and green dot decorators from
 * `hasRead`. Reminder toggles and time changes edit a copied list, publish it, persist the changed
 * reminder and may prompt for auto start.
 */
package com.bean.edu.toefl.words.daily

import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.widget.Toast
import androidx.fragment.app.commit
import com.bean.edu.toefl.words.databinding.FragmentDailyBinding
import com.bean.edu.toefl.words.dialog.confirm.ConfirmDialog
import com.bean.edu.toefl.words.view.dialog.daily.DailySelectionDialog
import com.bean.edu.toefl.words.test.BaseBindingFragment
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import com.bean.edu.toefl.words.repository.local.db.entity.Remind
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.ui.activity.wod.WoDActivity
import com.bean.edu.toefl.words.ui.custom.decorators.DatesHighlightDecorator
import com.bean.edu.toefl.words.ui.custom.decorators.SelectedDayDecorator
import com.bean.edu.toefl.words.ui.custom.decorators.TodayDecorator
import com.bean.edu.toefl.words.utils.DateUtils
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toeic.words.basic.R
import com.judemanutd.autostarter.AutoStartPermissionHelper
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar
import timber.log.Timber

class DailyFragment : BaseBindingFragment(), OnDateSelectedListener, OnMonthChangedListener,
  RemindAdapter.OnRemindActionListener {

  override fun getLayoutId() = R.layout.fragment_daily
  /**
   * Scoped to the host activity, so these LiveData values outlive this fragment's view.
   */
  private val mainViewModel: MainViewModel by sharedViewModel()
  private var binding: FragmentDailyBinding? = null
  /**
   * Kept as a field so later taps can move the highlight to another day.
   */
  private var selectedDayDecorator: SelectedDayDecorator? = null
  private var timeSetListener: TimePickerDialog.OnTimeSetListener? = null
  /**
   * Kept so the next month update can remove these dots before adding new ones.
   */
  private var greenDecorator: DatesHighlightDecorator? = null
  private var redDecorator: DatesHighlightDecorator? = null

  override fun onRemindClick(remind: Remind) {
    Timber.d("toggleRemind() " + JsonHelper.getInstance().toJson(remind))
    // Each Remind is copied, so the objects in the current LiveData value are not changed in place
    // and observers receive a new list.
    val list = mainViewModel.reminds.value?.map { it.copy() }
    // Matched by weekday; only the first reminder for that `wod` is edited.
    val r = list?.firstOrNull { it.wod == remind.wod }
    if (r != null) {
      // The tapped reminder's flag equals the copy's flag, so this flips it: false becomes true
      // and enables it.
      r.mHasSelect = !remind.mHasSelect
      val message = String.format(
        getString(R.string.daily_message),
        getString(if (r.mHasSelect) R.string.enable else R.string.disable),
        getString(DateUtils.weekdayName(r.wod))
      )
      Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
      mainViewModel.reminds.value = list
      mainViewModel.handleRemind(r)
      if (r.mHasSelect) {
        // Only turning a reminder on asks for auto start; turning it off never does.
        checkAutoStartPermission()
      }
    }
  }

  override fun setupViews() {
    Timber.d("initData()")
    binding = getBinding() as FragmentDailyBinding
    binding?.viewModel = mainViewModel
    selectedDayDecorator = SelectedDayDecorator(requireContext())
  }

  override fun setupData() {
    Timber.d("initViews()")
    // Today is highlighted before the user taps anything.
    selectedDayDecorator?.onDateSelected(Calendar.getInstance().time)
    binding?.calendar?.addDecorator(selectedDayDecorator)
    binding?.calendar?.addDecorator(TodayDecorator(requireContext()))
    // Days after today cannot be picked.
    binding?.calendar?.state()?.edit()?.setMaximumDate(CalendarDay.today())?.commit()
    binding?.recycler?.adapter = RemindAdapter(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Observers are registered with the fragment as owner, not the view, so they stay until
    // removed here; otherwise a new view would add a second set.
    mainViewModel.dailiesInMonth.removeObservers(this)
    mainViewModel.daily.removeObservers(this)
    mainViewModel.selectedDailies.removeObservers(this)
    // Cleared so LiveData does not send the last entry to the next observer and reopen WoDActivity
    // at once.
    mainViewModel.daily.value = null
    mainViewModel.selectedDailies.value = null
    timeSetListener = null
  }

  override fun onRemindTimeClick(remind: Remind) {
    // Held in a field and dropped in onDestroyView.
    timeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
      val list = mainViewModel.reminds.value?.map { it.copy() }
      val r = list?.firstOrNull { it.wod == remind.wod }
      if (r != null) {
        checkAutoStartPermission()
        // Stored without zero padding, so 9:05 becomes "9" and "5".
        r.mHour = "$hourOfDay"
        r.mMinute = "$minute"
        mainViewModel.updateRemind(r)
        Timber.d("onChangeTime() ${JsonHelper.getInstance().toJson(list)}")
        mainViewModel.reminds.value = list
      }
    }
    // Opens at the reminder's saved time in 24-hour mode.
    TimePickerDialog(
      context,
      timeSetListener,
      remind.hour,
      remind.minute,
      true
    ).show()
  }

  override fun setupObservers() {
    Timber.d("showDataOnViews()")
    mainViewModel.getRemind()
    mainViewModel.getDailyInMonth()
  }

  override fun onDateSelected(
    widget: MaterialCalendarView,
    date: CalendarDay,
    selected: Boolean
  ) {
    Timber.d("onDateSelected() $selected $date")
    // Deselection events, with `selected` false, are ignored.
    if (selected) {
      selectedDayDecorator?.onDateSelected(date.date)
      // Decorators are applied again, so the highlight moves to the tapped day.
      binding?.calendar?.invalidateDecorators()
      // The library's own selection is cleared, so only selectedDayDecorator marks the day.
      binding?.calendar?.clearSelection()
      // The view model is given the day before the load is requested.
      mainViewModel.selectDay = date
      mainViewModel.getSelectedDaily()
    }
  }

  override fun onMonthChanged(widget: MaterialCalendarView, date: CalendarDay) {
    Timber.d("onMonthChanged() $date")
    // A month swipe also replaces the chosen day before that month's entries are loaded.
    mainViewModel.selectDay = date
    mainViewModel.getDailyInMonth()
  }

  override fun setupListeners() {
    Timber.d("setListener()")
    binding?.calendar?.setOnDateChangedListener(this)
    binding?.calendar?.setOnMonthChangedListener(this)
    mainViewModel.dailiesInMonth.observe(this) { dailies ->
      val greenDays = arrayListOf<CalendarDay>()
      val redDays = arrayListOf<CalendarDay>()
      Timber.d("setListener(): month ${JsonHelper.getInstance().toJson(dailies)}")
      dailies.forEach {
        // Entry dates are parsed as "dd:MM:yyyy", with colons between day, month and year.
        val date = DateUtils.parseDate(it.date, "dd:MM:yyyy")
        val day = CalendarDay.from(date)
        // `hasRead` 0 gives a red dot; any other value, such as 1 or 2, gives a green one.
        if (it.hasRead == 0) redDays.add(day) else greenDays.add(day)
      }
      // Posted so the decorators are added after the current callback returns. The previous
      // dots are removed first, so a day that turned green loses its red dot.
      Handler().post {
        binding?.calendar?.removeDecorator(greenDecorator)
        binding?.calendar?.removeDecorator(redDecorator)
        greenDecorator = DatesHighlightDecorator(Color.parseColor("#4CAF50"), greenDays)
        redDecorator = DatesHighlightDecorator(Color.RED, redDays)
        binding?.calendar?.addDecorator(greenDecorator)
        binding?.calendar?.addDecorator(redDecorator)
      }
    }
    mainViewModel.selectedDailies.observe(this) { dailies ->
      Timber.d("setListener(): date ${JsonHelper.getInstance().toJson(dailies)}")
      // A null or empty result does nothing, so tapping a day with no entry opens nothing.
      if (dailies != null && dailies.isNotEmpty()) {
        when {
          dailies.size > 1 -> {
            // Several entries on the chosen day: let the user pick one
            if (fragmentManager?.findFragmentByTag("daily") == null) {
              fragmentManager?.beginTransaction()?.apply {
                add(DailySelectionDialog(), "daily")
              }?.commit()
            }
          }
          else -> mainViewModel.daily.value = dailies[0]
        }
      }
    }
    mainViewModel.daily.observe(this) { daily ->
      Timber.d("setListener(): daily ${JsonHelper.getInstance().toJson(daily)}")
      // Null is the value onDestroyView writes, so it is skipped.
      if (daily != null) {
        openWoD(daily)
      }
    }
  }

  private fun openWoD(daily: Daily) {
    Timber.d("goToWoD()")
    val intent = Intent(activity, WoDActivity::class.java)
    // putExtra with a Daily requires Daily to be Serializable or Parcelable.
    intent.putExtra("daily", daily)
    startActivity(intent)
  }

  private fun checkAutoStartPermission() {
    val autoStartHelper = AutoStartPermissionHelper.getInstance()
    // On devices the helper does not support, nothing is shown.
    if (autoStartHelper.isAutoStartPermissionAvailable(requireContext())) {
      // The confirm dialog is added only when neither "auto_start" nor "auto_start_hide" is set to
      // true.
      val isHybridPermKey = getPreferences().getBoolean("auto_start", false)
      if (!isHybridPermKey) {
        val hideAutoStartKey =
          getPreferences().getBoolean("auto_start_hide", false)
        // Ask about auto start unless it is already on or the prompt was hidden
        if (!hideAutoStartKey) {
          parentFragmentManager.commit {
            add(ConfirmDialog(), "confirm_dialog")
          }
        }
      }
    }
  }
}
