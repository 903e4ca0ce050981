/*
 * Adds one section header row to a DailyQuestsFragment's adapter when it is invoked as a
 * no-argument Kotlin function. showQuests creates one with section 0 before the in-progress quests
 * and one with section 1 before the finished quests. The fragment is kept as an Object and cast
 * back on each invoke.
 */
package com.ixritro.craftandfight.quests.presentation.dailyquests.presentation;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ModelAdapter;

import app.ui.separator.SeparatorItem;

import com.ixritro.craftandfight.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionHeader extends Lambda implements Function0 {
    // 0: header of the quests in progress, 1: header of the finished quests
    public final int section;
    public final Object fragment;

    @Override
    public final Object invoke() {
        // Section 1 adds a SeparatorItem titled with finished_quests and subtitled with
        // daily_quest_schedule_wiped. Section 0 adds one titled with in_progress_quests and an
        // empty subtitle. Any other section reaches throw null, which throws NullPointerException.
        int id = section;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            // A fragment that is not a DailyQuestsFragment throws ClassCastException here. Both
            // getString calls also need the fragment to be attached to a context.
            ModelAdapter modelAdapter = DailyQuestsFragment.getAdapter((DailyQuestsFragment) fragment);
            IItem[] items = new IItem[1];
            String string = ((DailyQuestsFragment) fragment).getString(R.string.finished_quests);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.finished_quests)");
            String subtitle = ((DailyQuestsFragment) fragment).getString(R.string.daily_quest_schedule_wiped);
            Intrinsics.checkExpressionValueIsNotNull(subtitle, "getString(R.string.daily_quest_schedule_wiped)");
            items[0] = new SeparatorItem(string, subtitle);
            modelAdapter.add(items);
            // Function0 must return a value, so Unit.INSTANCE stands for no result.
            return Unit.INSTANCE;
        }
        ModelAdapter modelAdapter = DailyQuestsFragment.getAdapter((DailyQuestsFragment) fragment);
        IItem[] items = new IItem[1];
        String string = ((DailyQuestsFragment) fragment).getString(R.string.in_progress_quests);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.in_progress_quests)");
        items[0] = new SeparatorItem(string, "");
        modelAdapter.add(items);
        return Unit.INSTANCE;
    }

    public SectionHeader(int section, Object fragment) {
        // Arity 0 tells Lambda this is a no-argument function, matching Function0.
        super(0);
        this.section = section;
        this.fragment = fragment;
    }
}
