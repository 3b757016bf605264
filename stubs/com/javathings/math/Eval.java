/*
 * Stand-in for the outside expression evaluator that StaticGraph and ArbitraryPlot call. The work
 * is handed on to exp4j.
 */
package com.javathings.math;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import net.objecthunter.exp4j.ExpressionBuilder;

public class Eval {

    /**
     * Evaluates an expression with variables given as assignments, as in "x=1.5" or "x=1,y=2".
     */
    public double eval(String expression, String assignments) throws cannotConvertException {
        Map<String, Double> values = new HashMap<String, Double>();
        for (String assignment : assignments.split(",")) {
            String[] pair = assignment.split("=", 2);
            values.put(pair[0].trim(), toDouble(pair.length < 2 ? "" : pair[1]));
        }
        return evaluate(expression, values);
    }

    /** Evaluates an expression with the variables of a table of names to values written as strings. */
    public double eval(String expression, Hashtable variables) throws cannotConvertException {
        Map<String, Double> values = new HashMap<String, Double>();
        for (Enumeration names = variables.keys(); names.hasMoreElements();) {
            Object name = names.nextElement();
            values.put(name.toString(), toDouble(variables.get(name).toString()));
        }
        return evaluate(expression, values);
    }

    private static double toDouble(String value) throws cannotConvertException {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new cannotConvertException("not a number: " + value);
        }
    }

    private static double evaluate(String expression, Map<String, Double> values) throws cannotConvertException {
        try {
            return new ExpressionBuilder(expression).variables(values.keySet()).build().setVariables(values).evaluate();
        } catch (RuntimeException e) {
            throw new cannotConvertException(e.getMessage());
        }
    }
}
