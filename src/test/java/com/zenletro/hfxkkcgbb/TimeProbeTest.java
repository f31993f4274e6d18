/*
 * Swaps System.out for an in-memory stream around TimeProbe.printHello(null) and checks that only
 * Hello was printed. The finally block restores the real stream even if the call throws.
 */
package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.assertEquals;

import com.zenletro.hfxkkcgbb.myapp.timing.TimeProbe;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class TimeProbeTest extends AppTestBase {
    @Test
    public void printHelloPrintsHello() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            TimeProbe.printHello(null);
        } finally {
            System.setOut(out);
        }
        assertEquals("Hello", captured.toString().trim());
    }
}
