/*
 * Declares an empty public class; it holds no state and defines nothing.
 */
package unnamed;

public class use
{
}
