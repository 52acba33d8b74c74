/*
 * Uses reflection to check that each public field of each class nested in R holds an id whose top
 * byte is 0x7f. No id may repeat, each nested class must share one upper-16-bit type that no other
 * class uses, and exactly seven types must appear overall.
 */
package com.galtevo.wholesaler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryAppPackageOneTypePerClassAndNoRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            Set<Integer> classTypes = new HashSet<>();
            for (Field field : nested.getFields()) {
                // Passing null reads a static field.
                int id = field.getInt(null);
                assertEquals(nested.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
                assertTrue("repeated id " + field.getName(), ids.add(id));
                // Shifting by 16 keeps the 0x7f byte too, so 0x7f020005 yields type 0x7f02.
                classTypes.add(id >>> 16);
            }
            assertEquals(nested.getSimpleName() + " types", 1, classTypes.size());
            // Since classTypes holds one value here, addAll returns false only when another nested
            // class already used that type.
            assertTrue("type shared by " + nested.getSimpleName(), types.addAll(classTypes));
        }
        assertEquals(7, types.size());
    }
}
