/*
 * Holds the ad unit id strings passed to the ads SDK, with one set marked for testing and one used
 * by AdsManager for banners and interstitials.
 */
package com.eltaria.fakevideocall.ads

class AddId {
    companion object {
        // for testing
        private const val admobNativeIdTest = "ca-app-pub-3940256099942544/2247696110"
        const val INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712"
        const val APP_OPEN_TEST = "/6499/example/app-open"
        const val BANNER_TEST = "ca-app-pub-3940256099942544/6300978111"

        // Real ids
        const val APP_OPEN = "YOUR_APP_OPEN_AD_UNIT_ID"
        const val BANNER = "YOUR_BANNER_AD_UNIT_ID"
        const val INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        private const val admobNativeId = "YOUR_NATIVE_AD_UNIT_ID"

        /**
         * Gives the non-test native id; the test native id has no accessor.
         */
        fun getAdmobNativeId(): String {
            return admobNativeId
        }
    }
}
