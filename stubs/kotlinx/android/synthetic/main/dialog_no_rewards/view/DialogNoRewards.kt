// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of dialog_no_rewards.
package kotlinx.android.synthetic.main.dialog_no_rewards.view

import android.view.View
import android.widget.Button
import com.ixritro.craftandfight.R

val View.button_ok: Button get() = findViewById(R.id.button_ok)
