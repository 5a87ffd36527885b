/*
 * Only the first count characters are read: for "123abc" with count 3 the answer is 2.
 */
package text;

/**
 * Finds the text direction of the first count characters: 0 for right-to-left, 1 for
 * left-to-right, 2 when no strong character decides it.
 */
public interface TextDirectionAlgorithm {
    int checkRtl(CharSequence cs, int count);
}
