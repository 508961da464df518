/*
 * Declares a HelpPage from helpDefault79Page2, helpBack and the number 4.
 */
package callfilter.app

class Second5Fragment : HelpPage(R.string.helpDefault79Page2, R.string.helpBack, 4)
