// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of dialog_item.
package kotlinx.android.synthetic.main.dialog_item

import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.inventory.itemDialog.view.ItemStatsLayout

val Dialog.item_name: TextView get() = findViewById(R.id.item_name)
val Dialog.item_level: TextView get() = findViewById(R.id.item_level)
val Dialog.item_image: ImageView get() = findViewById(R.id.item_image)
val Dialog.item_overlay: ImageView get() = findViewById(R.id.item_overlay)
val Dialog.item_background: LinearLayout get() = findViewById(R.id.item_background)
val Dialog.compare_button: ImageView get() = findViewById(R.id.compare_button)
val Dialog.item_stats_layout: ItemStatsLayout get() = findViewById(R.id.item_stats_layout)
val Dialog.text_view_error: TextView get() = findViewById(R.id.text_view_error)
val Dialog.button_discard: TextView get() = findViewById(R.id.button_discard)
val Dialog.button_equip: TextView get() = findViewById(R.id.button_equip)
val Dialog.button_extract: TextView get() = findViewById(R.id.button_extract)
val Dialog.button_enchant: TextView get() = findViewById(R.id.button_enchant)
val Dialog.change_progress_bar: ProgressBar get() = findViewById(R.id.change_progress_bar)
