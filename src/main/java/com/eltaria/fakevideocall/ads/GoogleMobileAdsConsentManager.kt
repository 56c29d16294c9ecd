package com.eltaria.fakevideocall.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent for ads through the User Messaging Platform. One instance serves the
 * whole app, so the splash screen's consent state is the one MainActivity reads later.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    /**
     * Read from the application context the constructor gets, so the single instance keeps no
     * activity alive.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** True when consent allows ad requests. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** True when a consent form is available; known only after gatherConsent has updated. */
    val isConsentAvailable: Boolean
        get() = consentInformation.isConsentFormAvailable

    /** True when the privacy options entry point must be offered. */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Updates the consent information, then shows the consent form if one is required. The
     * listener gets the error that stopped it, or null once the form is done or not needed.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: (FormError?) -> Unit,
    ) {
        // Built with defaults: no debug settings and no under-age tag.
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Runs only after a successful update; when no form is required the callback gets
                // null without anything being shown.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringCompleteListener(formError)
                }
            },
            { requestConsentError ->
                onConsentGatheringCompleteListener(requestConsentError)
            },
        )
    }

    /** Shows the privacy options form; the listener gets its error, or null when dismissed. */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: (FormError?) -> Unit,
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            onConsentFormDismissedListener(formError)
        }
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * The context matters only on the first call; later calls return the existing instance and
         * ignore it.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                // Checked again under the lock so two threads that both saw null build only one
                // instance.
                instance ?: GoogleMobileAdsConsentManager(context.applicationContext)
                    .also { instance = it }
            }
    }
}
