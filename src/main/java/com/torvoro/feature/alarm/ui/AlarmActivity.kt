/*
 * Runs the alarm screen, where a button bobs up and down until the user swipes a MotionLayout
 * transition. The bobbing is an endless ValueAnimator kept in a view tag, so stopWiggle can find
 * and cancel it and then ease the button back to rest. Starting any transition stops the bobbing.
 * Returning to the start state restarts it. Reaching the end state sends a mute broadcast, shrinks
 * the reveal layout into the button's centre and closes the task's activities.
 */
package com.torvoro.feature.alarm.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.ViewAnimationUtils
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isGone
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.google.android.material.circularreveal.CircularRevealWidget
import com.torvoro.android.R
import com.torvoro.feature.alarm.AlarmBroadcastReceiver
import com.torvoro.feature.alarm.databinding.ActivityAlarmBinding
import com.torvoro.feature.ui.base.AppActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.hypot

class AlarmActivity : AppActivity<AlarmViewModel, ActivityAlarmBinding>(), MotionLayout.TransitionListener {

    override val layoutId: Int = R.layout.activity_alarm
    /**
     * Parameter order matches the (title, message) destructuring in alarmModule; a missing extras
     * bundle or key yields empty strings.
     */
    override val viewModel: AlarmViewModel by viewModel {
        val bundle = intent.extras ?: Bundle.EMPTY
        parametersOf(
            bundle.getString("extra_title", ""),
            bundle.getString("extra_message", "")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.constraintLayout.setTransitionListener(this)

        // Stopping first means the new animator never competes with an earlier one for
        // translationY.
        lifecycleScope.launch {
            stopWiggle()
            startOscillatingAnimation()
        }
    }

    // Cancels the running wiggle and suspends until the button is back at its resting position
    suspend fun stopWiggle() = suspendCoroutine<Unit> {
        // The tag holds the animator stored by startOscillatingAnimation, so it can be cancelled
        // from here.
        val animator = binding.floatingActionButton.getTag(R.id.alarm_animation)

        // The tag is empty before the first start, hence the type check. Cancelling leaves the
        // button wherever it was, for example at 37f, which the branch below handles.
        if (animator is ValueAnimator) {
            animator.cancel()
        }

        if (binding.floatingActionButton.translationY == 0f) {
            it.resume(Unit)
        } else {
            // The continuation resumes only from the end action, so the caller's next step waits
            // until the button is back at 0.
            binding.floatingActionButton
                .animate()
                .translationY(0f)
                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .withEndAction {
                    it.resume(Unit)
                }
                .start()
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        // A drag halts the bobbing so the button does not move under the user's finger.
        lifecycleScope.launch {
            stopWiggle()
        }
    }

    private fun startOscillatingAnimation() {
        // translationY runs from 0 to 100 pixels and back, one medium-duration leg each way,
        // forever, until stopWiggle cancels it.
        val anim = ValueAnimator.ofFloat(0f, 100f).apply {
            repeatMode = ValueAnimator.REVERSE
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            repeatCount = ValueAnimator.INFINITE
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                binding.floatingActionButton.translationY = it.animatedValue as Float
            }
        }
        binding.floatingActionButton.setTag(R.id.alarm_animation, anim)
        anim.start()
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        when (currentId) {
            R.id.transition_alarm_end -> {
                // Detaching stops later transition callbacks from restarting the bobbing or muting
                // again.
                binding.constraintLayout.setTransitionListener(null)
                sendBroadcast(
                    Intent(this,
                        AlarmBroadcastReceiver::class.java)
                        .setAction("com.torvoro.android.feature.alarm.ACTION_MUTE")
                )
                // Invoke the circular reveal animation

                val layout = binding.revealLayout
                // x and y already include translation, so this is the button's visual centre: x =
                // 300f with width 141 gives cx = 370f, since width / 2 is integer division.
                val cx = binding.floatingActionButton.run { x + width / 2 }
                val cy = binding.floatingActionButton.run { y + height / 2 }
                // Half the diagonal of the container: 1080 × 1920 gives hypot(540, 960) ≈ 1101.5.
                // The reveal runs from this radius down to 0, so the layout shrinks into the
                // button.
                val radius = hypot(
                    binding.constraintLayout.width / 2.toDouble(),
                    binding.constraintLayout.height / 2.toDouble()
                ).toFloat()

                // The layout must be a CircularRevealWidget for this property. Both animators use
                // the same centre and radius range.
                val circularReveal = ObjectAnimator.ofObject(
                    layout,
                    CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                    CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                    CircularRevealWidget.RevealInfo(cx, cy, radius),
                    CircularRevealWidget.RevealInfo(cx, cy, 0f)
                )
                val platformReveal = ViewAnimationUtils.createCircularReveal(
                    layout,
                    cx.toInt(),
                    cy.toInt(),
                    radius, 0f
                )

                AnimatorSet().apply {
                    playTogether(
                        circularReveal,
                        platformReveal
                    )
                    // A duration set on the AnimatorSet overrides both children's durations.
                    duration = resources.getInteger(android.R.integer.config_mediumAnimTime)
                        .toLong()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // Hiding the layout first keeps it from showing at full size again
                            // once the clip ends. finishAffinity then closes this activity and
                            // those below it with the same affinity.
                            binding.revealLayout.isGone = true
                            finishAffinity()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    })
                }.start()
            }
            // Swiping back to the start state resumes the bobbing from rest.
            R.id.transition_alarm_start -> lifecycleScope.launch {
                stopWiggle()
                startOscillatingAnimation()
            }
        }
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }

    /**
     * Back is ignored. In this code the screen closes only after the swipe reaches its end state.
     */
    override fun onBackPressed() {
        // no-op
    }

}
