/*
 * Top-level Kotlin functions that let Kotlin callers reach ImageLoader's dialog, scheduler and
 * collection helpers without naming the object. Each one passes its arguments through unchanged
 * and returns ImageLoader's result, so any change in behaviour belongs in ImageLoader.
 */
package app.base.core.util.extensions

import android.app.AlertDialog
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di.modules.SchedulerModule
import app.di.modules.UserStatModule
import app.logout.ImageLoader
import app.logout.ImageLoader.ifNotEmpty
import com.mikepenz.fastadapter.GenericItem

/** The shared helpers under the names the character and dungeon screens use; ImageLoader does the work. */
fun createDialog(builder: AlertDialog.Builder, @DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes messageRes: Int) =
    ImageLoader.createDialog(builder, iconRes, titleRes, messageRes)

/**
 * Builds a spinner dialog with titleRes as its title. It is not cancelable, so the caller must
 * dismiss it.
 */
fun createDialog(builder: AlertDialog.Builder, @StringRes titleRes: Int) = ImageLoader.createDialog(builder, titleRes)

/**
 * onClose runs when OK is tapped, but that button does not dismiss the dialog, so onClose must do
 * it if needed.
 */
fun createDialog(builder: AlertDialog.Builder, onClose: () -> Any?) = ImageLoader.createDialog(builder, onClose)

/**
 * The items fill a list above a positive button. AlertDialog dismisses the dialog after onClose
 * runs.
 */
fun createDialog(builder: AlertDialog.Builder, items: List<GenericItem>, onClose: () -> Any?) =
    ImageLoader.createDialog(builder, items, onClose)

fun show(dialog: AlertDialog) = ImageLoader.showDialog(dialog)

fun provideUiScheduler(module: SchedulerModule) = ImageLoader.provideUiScheduler(module)

fun provideUserUpdate(module: UserStatModule) = ImageLoader.provideUserUpdate(module)

/**
 * action takes no element and runs once only when the collection has at least one.
 */
fun <T> Collection<T>.whenNotEmpty(action: () -> Unit) = ifNotEmpty(action)
