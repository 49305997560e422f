/*
 * Captures what ExceptionLogger.log prints on either standard stream, and checks it for the class
 * name, the method name and the exception's trace.
 */
package com.evnozo.solidwallpapers;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertTrue;

public class ExceptionLoggerTest {

    @Test
    public void logPrintsTheClassTheMethodAndTheTrace() {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        System.setOut(new PrintStream(report, true));
        // Both streams point at one buffer, so the check passes whichever one the logger writes
        // to; finally puts the real streams back even if log throws.
        System.setErr(new PrintStream(report, true));
        try {
            new ExceptionLogger().log("ColorStorage", "loadColors", new IllegalStateException("broken"));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        String text = report.toString();
        assertTrue(text, text.contains("Exception Class: ColorStorage"));
        assertTrue(text, text.contains("Exception Method: loadColors"));
        assertTrue(text, text.contains("java.lang.IllegalStateException: broken"));
        // The trace names this test class because the exception was created here.
        assertTrue(text, text.contains("at com.evnozo.solidwallpapers.ExceptionLoggerTest"));
    }
}
