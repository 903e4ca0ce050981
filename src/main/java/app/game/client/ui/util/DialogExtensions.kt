package app.game.client.ui.util

import android.app.AlertDialog
import androidx.annotation.StringRes
import app.logout.ImageLoader
import com.mikepenz.fastadapter.GenericItem

/** The shared dialogs under the names the expedition screen uses; ImageLoader does the work. */
fun AlertDialog.Builder.createTitleDialog(@StringRes titleRes: Int): AlertDialog = with(ImageLoader) { createTitleDialog(titleRes) }

fun AlertDialog.Builder.createCloseableDialog(onClose: () -> Any?): AlertDialog = with(ImageLoader) { createCloseableDialog(onClose) }

fun AlertDialog.Builder.createCurrencySelectionDialog(items: List<GenericItem>, onClose: () -> Any?): AlertDialog =
    with(ImageLoader) { createCurrencySelectionDialog(items, onClose) }
