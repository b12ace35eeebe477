/*
 * Checks the rounding helpers, the little-endian byte readers and the text field checks with fixed
 * inputs and expected results.
 */
package globals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RoundFuncTest {

	@Test
	void roundingKeepsTheMissingValueMark() {
		// -32768 marks a missing value, and both rounders must return it unchanged.
		assertEquals(-32768.0, Round.tenth(-32768));
		assertEquals(-32768.0, Round.ten_thousandth(-32768.0));
		assertEquals(12.35, Round.hundredth(12.345), 1e-9);
		// -2.5 rounds to -2, so a half rounds toward positive.
		assertEquals(-2, Round.roundInt(-2.5));
	}

	@Test
	void consoleBytesAreLittleEndian() {
		// Read low byte first, 00 80 gives 0x8000, which is -32768 signed and 32768 unsigned. From
		// offset 2, C9 71 06 00 gives 0x000671C9 = 422345, and the first four bytes give
		// 0x71C98000.
		byte[] b = { (byte)0x00, (byte)0x80, (byte)0xC9, (byte)0x71, 0x06, 0x00 };
		assertEquals(-32768, Func.getShort(b, 0));
		assertEquals(32768, Func.getUnsignedShort(b));
		assertEquals(422345, Func.getInt(b, 2));
		assertEquals(0x71C98000L, Func.getUnsignedInt(b));
	}

	@Test
	void fieldChecks() {
		// A string of only spaces and dashes counts as blank, but "-5" does not.
		assertTrue(Func.blankOrDashed(" -- "));
		assertFalse(Func.blankOrDashed("-5"));
		assertFalse(Func.intOk("1.5"));
		assertTrue(Func.doubleOk(".01 "));
	}
}
