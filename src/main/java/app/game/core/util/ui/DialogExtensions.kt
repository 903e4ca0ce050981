/*
 * Top-level functions that forward unchanged to ImageLoader, so the dialogs' layout and behaviour
 * are changed there.
 */
package app.game.core.util.ui

import android.app.AlertDialog
import androidx.annotation.StringRes
import app.di.modules.SchedulerModule
import app.logout.ImageLoader

/** The shared helpers under the names the jeweller screen uses; ImageLoader does the work. */
fun createMessageDialog(builder: AlertDialog.Builder, @StringRes messageRes: Int) = ImageLoader.messageDialog(builder, messageRes)

/**
 * formatArg fills the message's format placeholder. Example: with formatArg 3, a %d in the message
 * resource shows 3.
 */
fun createFormattedMessageDialog(builder: AlertDialog.Builder, @StringRes messageRes: Int, formatArg: Int) =
    ImageLoader.messageDialog(builder, messageRes, formatArg)

/**
 * titleRes becomes the spinner dialog's title. The user cannot cancel this dialog.
 */
fun createLoadingDialog(builder: AlertDialog.Builder, @StringRes titleRes: Int) = ImageLoader.buildDialog(builder, titleRes)

fun provideUiScheduler(module: SchedulerModule) = ImageLoader.provideUiScheduler(module)
