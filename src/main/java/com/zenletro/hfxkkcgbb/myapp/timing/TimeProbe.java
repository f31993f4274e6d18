/*
 * Groups small standalone helpers that read the wall clock, print fixed text, wrap a checked
 * exception or run an empty loop. Many appear several times under ordinal-suffixed names with
 * identical bodies. There are no fields, so methods share no state and can be called in any order.
 * Each clock method reads System.currentTimeMillis or builds a Date at call time, so two calls
 * give independent readings. The print methods are static and write to standard output; the rest
 * are package-private instance methods.
 */
package com.zenletro.hfxkkcgbb.myapp.timing;

import java.util.Date;

/**
 * Has only the implicit no-argument constructor, and no method reads instance state, so any
 * instance behaves the same.
 */
public class TimeProbe {

    /**
     * Returns a new Date stamped with the current time in milliseconds, so each call yields a
     * fresh mutable object that callers can change without affecting later results.
     */
    Date getCurrentDateNinth() {
        return new Date();
    }

    /**
     * The args array is never read, so null or an empty array both work; the name differs from
     * main, so the JVM never starts a program here.
     */
    public static void printHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock up to three times: once into first, once for the less-than test and, only
     * when that test fails, once more for the equality test. With first 1000, a second read of
     * 1000 skips the first branch, yet a third read of 1001 then prints the forward message.
     */
    void compareSystemTimeThirteenth() {
        // currentTimeMillis follows the system wall clock, so the first branch can only be reached
        // if that clock is set backwards between reads.
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing an unchecked RuntimeException whose cause is a checked Exception
     * with message "Failed"; the wrapping lets the method declare no throws clause, while callers
     * still reach the original through getCause.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps its message and stack trace in the exception chain.
            throw new RuntimeException(e);
        }
    }

    /**
     * The try block can never complete normally, so control always reaches the catch and the
     * method never returns.
     */
    void throwWrappedFailureSecond() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureSixth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureSeventh() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureEighth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureNinth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureTenth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints Hello followed by the line separator; args is ignored.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Uses the same three-read comparison; because currentTimeMillis has millisecond or coarser
     * resolution, reads taken back to back often match, which leads to the equality branch.
     */
    void compareSystemTime() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeSecond() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeThird() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeFourth() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeFifth() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeSixth() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeSeventh() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeEighth() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeNinth() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeTenth() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeEleventh() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareSystemTimeTwelfth() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Counts i from 0 to 9 with an empty body, so it runs ten iterations and returns with no
     * result and no state changed.
     */
    void doNothingLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void doNothingLoopSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void doNothingLoopThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    void doNothingLoopFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void doNothingLoopFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void doNothingLoopSixth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void doNothingLoopSeventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void doNothingLoopEighth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void doNothingLoopNinth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void doNothingLoopTenth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void doNothingLoopEleventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each Date is stamped when it is constructed, so two back-to-back calls may return equal or
     * different millisecond values.
     */
    Date getCurrentDate() {
        return new Date();
    }

    Date getCurrentDateSecond() {
        return new Date();
    }

    Date getCurrentDateThird() {
        return new Date();
    }

    Date getCurrentDateFourth() {
        return new Date();
    }

    Date getCurrentDateFifth() {
        return new Date();
    }

    Date getCurrentDateSixth() {
        return new Date();
    }

    Date getCurrentDateSeventh() {
        return new Date();
    }

    Date getCurrentDateEighth() {
        return new Date();
    }

    /**
     * Runs the same ten-iteration empty loop as doNothingLoop.
     */
    void doNothingLoopTwelfth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Takes the same static path as printHello, so output is one Hello line whatever args holds.
     */
    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }
}
