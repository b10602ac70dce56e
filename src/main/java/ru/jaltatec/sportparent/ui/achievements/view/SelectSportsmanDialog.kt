/*
 * Shows a bottom sheet that lists sportsman and school entries and hands the chosen entry back to
 * a caller-supplied listener. The list goes into a SportsmenAdapter whose holders report taps to
 * this sheet rather than to the caller. The sheet forwards each tap and then dismisses itself, so
 * the caller gets one selection per opening.
 */
package ru.jaltatec.sportparent.ui.achievements.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.dialog_achievment_select_person.*
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.wrappers.SportsmanSchool

/**
 * The fragment manager recreates it with no list and no listener after a configuration change or
 * process death; such a sheet closes itself.
 */
class SelectSportsmanDialog(private val sportsmenSchool: List<SportsmanSchool> = listOf(), private val listener: SportsmanSchoolClickListener? = null): BottomSheetDialogFragment(),
    SportsmanSchoolClickListener {

    companion object {
        const val TAG = "SelectPersonBottomSheetDialogFragment"

        fun getInstance(sportsmenSchool: List<SportsmanSchool>, listener: SportsmanSchoolClickListener ): SelectSportsmanDialog =
            SelectSportsmanDialog(sportsmenSchool, listener)
    }

    lateinit var adapter: SportsmenAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a missing listener triggers the close; an empty list with a listener still shows.
        // dismissAllowingStateLoss is used because the fragment state may already be saved at this
        // point, where a plain dismiss would throw.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_achievment_select_person, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

    }

    private fun initViews() {
        // This runs from onViewCreated because sportsmenRecyclerView exists only once the layout
        // is inflated. The sheet itself is registered as the click target, so it can close after
        // forwarding.
        adapter = SportsmenAdapter(sportsmenSchool, this)
        sportsmenRecyclerView.adapter = adapter
        sportsmenRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * The outer listener is called before the sheet closes, and a null entry is passed on
     * unchanged.
     */
    override fun onSportsmanSchoolClick(sportsmanSchool: SportsmanSchool?, view: View) {
        this.listener?.onSportsmanSchoolClick(sportsmanSchool, view)
        dismiss()
    }
}
