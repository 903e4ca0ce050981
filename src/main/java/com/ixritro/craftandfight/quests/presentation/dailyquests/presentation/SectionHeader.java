package com.ixritro.craftandfight.quests.presentation.dailyquests.presentation;

import a.f.a.l_2;
import app.list.core.adapters.c;

import app.ui.separator.SeparatorItem;

import com.ixritro.craftandfight.R;

import i.j_2;
import i.p.b.a_2;
import i.p.c.h_2;
import i.p.c.i_2;

/**
 * Callback that adds one SeparatorItem header to the fragment's adapter; section picks the title.
 * Only the finished header carries a subtitle, taken from daily_quest_schedule_wiped.
 */
public final class SectionHeader extends i_2 implements a_2 {
    // 0: header of the quests in progress, 1: header of the finished quests
    public final int section;
    /**
     * Typed Object but cast to DailyQuestsFragment in invoke, so any other object throws
     * ClassCastException.
     */
    public final Object fragment;

    @Override
    public final Object invoke() {
        int id = section;
        if (id != 0) {
            if (id != 1) {
                // Any section other than 0 or 1 throws NullPointerException.
                throw null;
            }
            c modelAdapter = DailyQuestsFragment.access$getAdapter$p((DailyQuestsFragment) fragment);
            l_2[] items = new l_2[1];
            String string = ((DailyQuestsFragment) fragment).getString(R.string.finished_quests);
            h_2.a((Object) string, "getString(R.string.finished_quests)");
            String subtitle = ((DailyQuestsFragment) fragment).getString(R.string.daily_quest_schedule_wiped);
            h_2.a((Object) subtitle, "getString(R.string.daily_quest_schedule_wiped)");
            items[0] = new SeparatorItem(string, subtitle);
            modelAdapter.a(items);
            return j_2.a;
        }
        c modelAdapter = DailyQuestsFragment.access$getAdapter$p((DailyQuestsFragment) fragment);
        l_2[] items = new l_2[1];
        String string = ((DailyQuestsFragment) fragment).getString(R.string.in_progress_quests);
        h_2.a((Object) string, "getString(R.string.in_progress_quests)");
        // The in-progress header has an empty subtitle, unlike the finished one above.
        items[0] = new SeparatorItem(string, "");
        modelAdapter.a(items);
        return j_2.a;
    }

    public SectionHeader(int section, Object fragment) {
        super(0);
        this.section = section;
        this.fragment = fragment;
    }
}
