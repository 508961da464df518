/*
 * A help page with the helpPrivacyPage1 text, the Next button and kind 0.
 */
package callfilter.app

class First5Fragment : HelpPage(R.string.helpPrivacyPage1, R.string.helpNext, 0)
