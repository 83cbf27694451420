/*
 * Computes Fibonacci numbers by a loop and by plain recursion; main prints both for indices 0 to
 * 19 side by side for comparison.
 */
package edu.lanneren.cs585.recursion;

public class Fibonacci {

    public static long fibNoRecursion(long index) {
        if (index == 0 || index == 1) {
            return index;
        } else {
            // After each pass f3 holds F(i+1). For index 3, passes i=1 and i=2 set f3 to 1 and
            // then 2, so it returns F(3)=2.
            long f1 = 0, f2 = 0, f3 = 1;
            for (int i = 1; i < index; i++) {
                f1 = f2;
                f2 = f3;
                f3 = f1 + f2;
            }
            return f3;
        }
    }

    public static long fib(long index) {
        if (index == 0)
            return 0;
        if (index == 1)
            return 1;
        // Each call makes two more, so running time grows exponentially with index, and a negative
        // index never reaches a base case.
        return fib(index - 1) + fib(index - 2);
    }

    public static void main(String[] args) {
        for (long i = 0; i < 20; i++) {
            System.out.printf("Index: %3d  Fib %6d  Non Recursive: %6d\n", i, fib(i), fibNoRecursion(i));
        }
    }
}
