/*
 * Checks that ListeTaMere draws its texts only from the list its constructor fills, and that
 * enough draws reach every entry of that list.
 */
package com.solrotro.BlagueTaMere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ListeTaMereTest {

	/** The 903 texts that the constructor adds, read from the instance itself. */
	@SuppressWarnings("unchecked")
	static List<String> pool() throws Exception {
		// Reflection reads the private field of one fresh instance, while the tests draw from
		// another, so this relies on every instance building the same entries.
		Field champ = ListeTaMere.class.getDeclaredField("listeBlagues");
		champ.setAccessible(true);
		return (List<String>) champ.get(new ListeTaMere());
	}

	@Test
	public void getBlagueRendDesTextesDuPool() throws Exception {
		List<String> pool = pool();
		assertEquals(903, pool.size());
		ListeTaMere liste = new ListeTaMere();
		Set<String> tirees = new HashSet<String>();
		for (int n = 0; n < 50; n++) {
			String blague = liste.getBlague();
			assertFalse(blague.isEmpty());
			assertTrue(blague, pool.contains(blague));
			tirees.add(blague);
		}
		// More than one distinct text in 50 draws shows that getBlague does not keep returning a
		// single entry.
		assertTrue(tirees.size() > 1);
	}

	@Test
	public void chaqueTexteDuPoolPeutEtreTire() throws Exception {
		List<String> pool = pool();
		ListeTaMere liste = new ListeTaMere();
		Set<String> tirees = new HashSet<String>();
		// 30000 draws over 903 slots miss one with a chance below 1e-10.
		for (int n = 0; n < 30000; n++) {
			tirees.add(liste.getBlague());
		}
		// Checking both ends first gives a pointed failure if the random index never reaches the
		// first or the last slot.
		assertTrue(tirees.contains(pool.get(0)));
		assertTrue(tirees.contains(pool.get(902)));
		assertEquals(new HashSet<String>(pool), tirees);
	}
}
