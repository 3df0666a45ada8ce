/*
 * Turns a Double into English words in two styles. decimalToWords spells an amount of money with
 * Indian grouping (crore, lakh, thousand, hundred) through the recursive numberToWords, then adds
 * "Rupees Only" or a paise part. numWordsWrapper spells lowercase short-scale words through the
 * recursive numWords, and names the digits after the point as tenths, hundredths and so on. Both
 * split the value's plain BigDecimal text at the point. The object keeps no state, so the calls
 * need no order.
 */
package com.rennero.sellquick.mappers

import kotlin.math.floor
import kotlin.math.pow

object NumberToWordsHelper {

    fun decimalToWords(numbers: Double): String {
        val text = numbers.toBigDecimal().toPlainString()
        var number: Int = text.indexOf(".")
        var decimal = 0
        if (number > 0) {
            // The digits after the point are read as a whole number, so 12.75 gives 75 and 12.0
            // gives 0. A single digit counts as tens of paise, so 12.5 gives 50. The plain text
            // has no exponent form, so values from 1e7 up parse as well.
            decimal = text.substring(number + 1).padEnd(2, '0').toInt()
            number = text.indexOf(".")
            number = text.substring(0, number).toInt()
        } else {
            // This branch runs when the plain text has no point. For 1e7 the text is "10000000",
            // and toInt keeps the whole value.
            number = numbers.toInt()
        }
        val builder = StringBuilder()
        // trimEnd drops the space that numberToWords leaves after a group word, so 10000000
        // becomes "One Crore", followed by a single space.
        builder.append(numberToWords(number).trimEnd() + " ")
        // Example: 12.0 gives "Twelve Rupees Only", and 12.5 gives "Twelve Rupees Fifty Paise
        // Only".
        if (decimal == 0) {
            builder.append("Rupees Only")
        } else if (decimal > 0) {
            builder.append(String.format("Rupees %s Paise Only", numberToWords(decimal)))
        }
        return builder.toString().trimEnd()
    }

    /**
     * Spells each group from crore down with a recursive call and removes it with a modulo. It
     * writes "and" before the last two digits only when a higher group was written, so 123456
     * gives "One Lakh Twenty Three Thousand Four Hundred and Fifty Six".
     */
    private fun numberToWords(number: Int): String {
        var number = number
        val units = arrayOf(
            "Zero", "One", "Two", "Three", "Four", "Five", "Six",
            "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve",
            "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen",
            "Eighteen", "Nineteen"
        )
        val tens = arrayOf(
            "Zero", "Ten", "Twenty", "Thirty", "Forty", "Fifty",
            "Sixty", "Seventy", "Eighty", "Ninety"
        )
        if (number == 0) {
            return "Zero"
        } else if (number < 0) {
            return "Minus " + numberToWords(Math.abs(number))
        }
        var words = ""
        if (number / 10000000 > 0) {
            words += numberToWords(number / 10000000) + " Crore "
            number %= 10000000
        }
        if (number / 100000 > 0) {
            words += numberToWords(number / 100000) + " Lakh "
            number %= 100000
        }
        if (number / 1000 > 0) {
            words += numberToWords(number / 1000) + " Thousand "
            number %= 1000
        }
        if (number / 100 > 0) {
            words += numberToWords(number / 100) + " Hundred "
            number %= 100
        }
        if (number > 0) {
            if (words != "") {
                words += "and "
            }
            // A number below 20 comes whole from units, so 15 gives "Fifteen". From 20 up, a unit
            // word follows the tens word only when the last digit is not zero.
            if (number < 20) {
                words += units[number]
            } else {
                words += tens[number / 10]
                if (number % 10 > 0) {
                    words += " " + units[number % 10]
                }
            }
        }
        return words
    }

    fun numWordsWrapper(input: Double): String {

        var n = input
        // Do we have any fractions?
        var frac = 0.0
        var fracText = ""

        if (n == 0.0) return "zero"
        try {
            // Split the double up
            val wholeFracSplit = n.toBigDecimal().toPlainString().split(".")
            val wholes = wholeFracSplit[0]
            // n is set before the fraction is read. If the text has no point, as for 1e7, indexing
            // the split throws, the catch leaves frac at 0, and only the whole part is spelled.
            n = wholes.toDouble()
            fracText = wholeFracSplit[1]
            frac = wholeFracSplit[1].toDouble()
        } catch (e: Exception) {
        }

        // This should convert to words now
        return try {
            // Example: 3.25 gives "three and twenty-five hundredths". For 0.5, numWords returns an
            // empty string for the zero whole part, so no "and" is added and the result is "five
            // tenths".
            var out = numWords(n)

            // Add the decimal place in if there is one
            if (frac > 0) {
                // We need to add the "and"
                if (out != "") {
                    out += " and "
                }

                // The suffix depends on how many digits follow the point, not on their value, so
                // "25" is read as twenty-five hundredths.
                val length = fracText.length
                if (length == 1) {
                    out += numWords(frac) + " tenths"
                } else if (length == 2) {
                    out += numWords(frac) + " hundredths"
                } else if (length == 3) {
                    out += numWords(frac) + " thousandths"
                } else if (length == 4) {
                    out += numWords(frac) + " ten-thousandths"
                } else if (length == 5) {
                    out += numWords(frac) + " hundred-thousandths"
                } else if (length == 6) {
                    out += numWords(frac) + " millionths"
                } else if (length == 7) {
                    out += numWords(frac) + " ten-millionths"
                }
            }
            out
        } catch (ee: Exception) {
            ""
        }
    }

    fun numWords(n: Double): String {
        val singles = arrayOf(
            "one", "two", "three", "four", "five", "six", "seven", "eight",
            "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
            "sixteen", "seventeen", "eighteen", "nineteen"
        )

        val tenth = arrayOf(
            "twenty", "thirty", "forty", "fifty", "sixty", "seventy",
            "eighty", "ninety"
        )

        val refs = arrayOf(
            "thousand", "million", "billion", "trillion", "quadrillion",
            "quintillion", "sextillion", "septillion", "octillion", "nonillion",
            "decillion", "undecillion", "duodecillion", "tredecillion", "Quattuordecillion",
            "Quindecillion", "Sexdecillion", "Septdecillion", "Octodecillion",
            "Novemdecillion", "Vigintillion"
        )
        var num = n

        // Negative numbers
        var out = ""
        if (num < 0) {
            num *= -1
            out += "" + "negative "
        }

        // Large powers of ten, from 10^66 down to 10^6
        var k = 66
        // refs[k / 3 - 1] names the power, so k = 6 gives "million" and k = 9 gives "billion". The
        // count for that power is spelled recursively, and a comma follows it only when something
        // is left over.
        while (k > 3) {
            if (num >= 10.0.pow(k)) {
                val leftover: Double = num % 10.0.pow(k)
                if (leftover > 0) {
                    out += numWords(floor(num / 10.0.pow(k))) + " " + refs[k / 3 - 1] + ", "
                } else if (leftover == 0.0) {
                    out += numWords(floor(num / 10.0.pow(k))) + " " + refs[k / 3 - 1]
                }
                num = leftover
            }
            k -= 3
        }

        // Thousands
        if (num >= 1e3) {
            val leftover: Double = num % 1e3

            out += if (leftover > 0) {
                numWords(floor(num / 1e3)) + " thousand, "
            } else {
                numWords(floor(num / 1e3)) + " thousand"
            }
            num = leftover
        }

        // Remaining part below one thousand
        if (num in 0.0..999.0) {
            val numString = num.toInt()

            // Hundreds
            if (numString / 100 > 0) {
                out += numWords(floor(num / 1e2)) + " hundred"
                num %= 1e2
            }

            // Tens
            var added = false // Whether a tens word was written, so units follow with a hyphen
            // Only tens digits of 2 and above are written here. Values from 10 to 19 fall to the
            // units step, which takes their word whole from singles.
            if (num.toInt() / 10 > 1) {
                if (out != "") {
                    out += " "
                }

                out += tenth[num.toInt() / 10 - 2]
                added = true
                num %= 1e1
            }

            // Units
            if (num < 20 && num > 0) {
                // If there was something previously, then out will be set and something must be added
                if (out != "" && !added) {
                    out += " "
                }

                // Example: 342 gives "three hundred", then " forty", then "-two", which ends as
                // "three hundred forty-two".
                out += if (added) {
                    "-" + singles[num.toInt() - 1]
                } else {
                    singles[num.toInt() - 1]
                }

                val a: Double = floor(num)
            }
        }
        return out
    }

}
