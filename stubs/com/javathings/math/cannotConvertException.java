/*
 * Stand-in for the outside expression evaluator's exception: thrown when an expression cannot be
 * evaluated.
 */
package com.javathings.math;

public class cannotConvertException extends Exception {

    public cannotConvertException(String message) {
        super(message);
    }
}
