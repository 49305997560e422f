/*
 * Prints an exception's class name, method name and stack trace to standard output; log stores the
 * three values and then prints them.
 */
package com.evnozo.solidwallpapers;

public class ExceptionLogger {

    private String className;
    private Exception exception;
    private String methodName;

    public void log(String className, String methodName, Exception exception){
        this.className = className;
        this.methodName = methodName;
        this.exception = exception;
        printReport();
    }

    /**
     * Relies on log having run first, or exception is null.
     */
    public void printReport(){

        System.out.println("Exception Class: " + className);
        System.out.println("Exception Method: " + methodName);
        exception.printStackTrace();

    }
}
