/*
 * Builds a new four-string list and logs each build to standard error; main loops over it with an
 * empty body.
 */
package edu.lanneren.cs585.sandbox;

import com.google.common.collect.Lists;

import java.util.List;

public class Sandbox {

    public static List<String> getList() {
        System.err.println("getList()");
        List<String> strings = Lists.newArrayList();
        strings.add("Foo");
        strings.add("Bar");
        strings.add("Yadda");
        strings.add("Blah");
        return strings;
    }

    public static void main(String[] args) {
        // The enhanced for evaluates getList() once, so a run prints "getList()" a single time.
        for (String string : getList()) {

        }

    }
}
