/*
 * Shows the four base character stats, each as a widget that opens an explanatory dialog when
 * tapped. A BonusPresenter is created in onViewCreated and attached between onStart and onStop,
 * and it decides which stats appear by calling the BonusView show methods.
 */
package com.ixritro.craftandfight.characteractivity.presentation.stats

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.stats.type.StatType
import app.stats.ui.bonus.BonusPresenter
import app.stats.ui.bonus.BonusPresenterImpl
import app.stats.ui.bonus.BonusView
import app.core.AppComponentImpl.FeatureComponentImpl.TextFactoryImpl as CharacterComponent
import app.base.core.util.extensions.createDialog
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.characteractivity.CharacterActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.character_stats.*

class CharacterStatsFragment : Fragment(), BonusView {
    // Each show method follows this pattern: it binds the widget to its StatType, then on every
    // tap builds and shows a new dialog from that stat's icon, name and info strings.
    override fun showDexterity() {
        dexStat.setStatData(StatType.DEX)
        dexStat.setOnClickListener {
            createDialog(AlertDialog.Builder(context), R.drawable.ic_stat_dexterity_flip_color, R.string.dexterity, R.string.dexterity_stat_info).show()
        }
    }

    override fun showExploration() {
        exStat.setStatData(StatType.EX)
        exStat.setOnClickListener {
            createDialog(AlertDialog.Builder(context), R.drawable.ic_stat_exploration, R.string.exploration, R.string.exploration_stat_info).show()
        }

    }

    override fun showStrength() {
        strStat.setStatData(StatType.STR)
        strStat.setOnClickListener {
            createDialog(AlertDialog.Builder(context), R.drawable.ic_stat_strenght, R.string.strength, R.string.strength_stat_info).show()
        }

    }

    override fun showIntelligence() {
        intStat.setStatData(StatType.INT)
        intStat.setOnClickListener {
            createDialog(AlertDialog.Builder(context), R.drawable.ic_stat_intelligence, R.string.intelligence, R.string.intelligence_stat_info).show()
        }
    }

    @Inject
    lateinit var presenter: BonusPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.character_stats, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is already set here because onViewCreated comes earlier in the fragment
        // lifecycle, and the detach in onStop closes the pair.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The let block ignores the subcomponent and builds BonusPresenterImpl with no arguments.
        // The casts still run, so any other host activity or component type throws
        // ClassCastException.
        presenter = (((activity as CharacterActivity).component as CharacterComponent).createBonusComponent()
                as CharacterComponent.BonusSubcomponentImpl).let {
            BonusPresenterImpl()
        }
    }

}
