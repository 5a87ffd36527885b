/*
 * With one abstract method, it can be implemented by a lambda.
 */
package b7;

/**
 * An item that shows a title in a searchable list. MDFilmCategory answers it with its name.
 */
public interface a_2 {
    String getTitle();
}
