// Stands in for the removed Kotlin Android Extensions plugin: synthetic views of layout_server_item.
package kotlinx.android.synthetic.main.layout_server_item

import android.view.View
import android.widget.TextView
import com.ixritro.craftandfight.R

val View.server_name: TextView get() = findViewById(R.id.server_name)
val View.character_info: TextView get() = findViewById(R.id.character_info)
