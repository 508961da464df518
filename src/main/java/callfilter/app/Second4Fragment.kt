/*
 * Declares a HelpPage from helpPrivacyPage2, helpBack and the number 3.
 */
package callfilter.app

class Second4Fragment : HelpPage(R.string.helpPrivacyPage2, R.string.helpBack, 3)
