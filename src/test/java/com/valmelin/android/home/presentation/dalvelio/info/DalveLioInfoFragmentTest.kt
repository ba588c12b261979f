/*
 * Checks that the toolbar's info button on the grading reports opens DalveLioInfoFragment. Its
 * grade list, once the adapter holds three rows, shows each grade name followed by its retention
 * range, from lowest to highest.
 */
package com.valmelin.android.home.presentation.dalvelio.info

import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.ReportScreens
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.home.presentation.ReportScreens.openGradingReports
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DalveLioInfoFragmentTest {

    @Test
    fun infoOpensTheGradeTable() {
        val home = ReportScreens.home()
        home.openGradingReports().binding.toolbarInfoBtn.performClick()
        val info = home.awaitScreen<DalveLioInfoFragment>()
        // The count check waits for the adapter to fill before its texts are read; reading earlier
        // could see an empty list.
        awaitUntil { info.gradesAdapter.itemCount == 3 }
        assertEquals(listOf("Bronze", "Retention target 0% - 30%", "Silver", "Retention target 30% - 60%", "Gold", "Retention target >60%"),
            TestKit.visibleTexts(info.binding.rvGrades))
    }
}
