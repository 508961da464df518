/*
 * A help page with the helpDefault10Page1 text, the Next button and kind 2.
 */
package callfilter.app

class First7Fragment : HelpPage(R.string.helpDefault10Page1, R.string.helpNext, 2)
