// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of currency_bottom_bar.
package kotlinx.android.synthetic.main.currency_bottom_bar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.craftandfight.R

val View.list: RecyclerView get() = findViewById(R.id.list)
