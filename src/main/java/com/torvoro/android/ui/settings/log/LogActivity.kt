/*
 * Hosts the log screen: it sets the toolbar as the action bar, with an up button that finishes the
 * activity, and routes menu actions to LogViewModel. StartIntentEvent is a ViewEvent that, when
 * run with a Context, starts the Intent it carries.
 */
package com.torvoro.android.ui.settings.log

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityLogBinding
import com.torvoro.feature.ui.base.AppActivity
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogActivity : AppActivity<LogViewModel, ActivityLogBinding>() {
    override val layoutId = R.layout.activity_log
    override val viewModel: LogViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_log, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_clear -> {
                viewModel.clearLog()
                // Runs after clearLog so the list returned by getLines is emptied as well, which
                // requires that list to be mutable.
                viewModel.getLines().clear()

                return true
            }
            R.id.action_send -> {
                viewModel.sendReport()

                return true
            }
            android.R.id.home -> {
                finish()

                return true
            }
        }
        // Items not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    class StartIntentEvent(val intent: Intent) : ViewEvent(), ContextExecutor {
        override fun invoke(context: Context) {
            context.startActivity(intent)
        }
    }
}
