/*
 * Checks BaseTextDirectionHeuristic with a DirectionAlgorithm that keeps every default and with no
 * algorithm, restoring the default locale after each test. The tests expect the first strong
 * character or embedding mark in the range to decide, and the locale to decide otherwise.
 */
package unnamed

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseTextDirectionHeuristicTest {
    private val defaultLocale = Locale.getDefault()
    private val firstStrong = object : BaseTextDirectionHeuristic(object : DirectionAlgorithm {}) {}
    private val noHeuristic = object : BaseTextDirectionHeuristic(null) {}

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun firstStrongCharacterDecides() {
        Locale.setDefault(Locale.US)
        // "12 سلام" counts as RTL because digits are not strong; U+202B (RLE) and U+202A (LRE)
        // decide ahead of the letters that follow them.
        val texts = listOf("سلام hello", "hello سلام", "12 سلام", "\u202Babc", "\u202Aسلام", "abc سلام")
        assertEquals(listOf(true, false, true, true, false, false), texts.map { firstStrong.isRtl(it, 0, it.length) })
        // The range that starts at 4 covers only "سلام", so the leading "abc" is not looked at.
        assertEquals(true, firstStrong.isRtl("abc سلام", 4, 4))
    }

    @Test
    fun noDecidingCharacterOrNoHeuristicFollowsTheLocale() {
        Locale.setDefault(Locale("fa"))
        assertEquals(listOf(true, true), listOf(firstStrong.isRtl("12 !", 0, 4), noHeuristic.isRtl("abc", 0, 3)))
        Locale.setDefault(Locale.US)
        assertEquals(listOf(false, false), listOf(firstStrong.isRtl("12 !", 0, 4), noHeuristic.isRtl("سلام", 0, 4)))
    }

    @Test
    fun badRangeThrows() {
        // Start plus count past the end (2 + 2 > 3), a negative start and null text are each
        // expected to throw.
        assertThrows(IllegalArgumentException::class.java) { firstStrong.isRtl("abc", 2, 2) }
        assertThrows(IllegalArgumentException::class.java) { firstStrong.isRtl("abc", -1, 1) }
        assertThrows(IllegalArgumentException::class.java) { firstStrong.isRtl(null, 0, 0) }
    }
}
