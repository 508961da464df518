/*
 * Declares a HelpPage from helpDefault10Page2, helpBack and the number 5.
 */
package callfilter.app

class Second6Fragment : HelpPage(R.string.helpDefault10Page2, R.string.helpBack, 5)
