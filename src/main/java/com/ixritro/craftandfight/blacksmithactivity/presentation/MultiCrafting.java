/*
 * Inflates a check box, a rarity spinner and an info button into itself. BlacksmithActivity reads
 * getRequestedRarity each time a type is clicked.
 */
package com.ixritro.craftandfight.blacksmithactivity.presentation;

import app.inventory.item.ItemRarity;
import app.obrivan.presentation.MultiCraftInfoClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ixritro.craftandfight.R;

/**
 * Multi-craft setting of the blacksmith: when checked, crafting goes on until an item of the
 * chosen rarity comes out.
 */
public final class MultiCrafting extends LinearLayout {

    public MultiCrafting(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The spinner lists ItemRarity.values() in declaration order, so a selected position
        // equals that rarity's ordinal.
        inflate(context, R.layout.layout_multi_crafting, this);
        ((Spinner) findViewById(R.id.multi_craft_rarity)).setAdapter(
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, ItemRarity.values()));
        findViewById(R.id.info_button).setOnClickListener(new MultiCraftInfoClickListener(this));
    }

    /**
     * The rarity index to craft for, or -1 for a single craft.
     */
    public int getRequestedRarity() {
        // Unchecked gives -1 whatever the spinner shows. Checked with the third rarity selected
        // gives 2. A spinner with no selection reports Android's invalid position, which is also
        // -1.
        if (!((CheckBox) findViewById(R.id.multi_craft_check)).isChecked()) {
            return -1;
        }
        return ((Spinner) findViewById(R.id.multi_craft_rarity)).getSelectedItemPosition();
    }
}
