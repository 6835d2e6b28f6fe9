/*
 * Eight constants for array, object, name and document nesting stages, plus closed.
 */
package app.campaign;

public enum JsonScope
{
  EMPTY_ARRAY, NONEMPTY_ARRAY, EMPTY_OBJECT, DANGLING_NAME, NONEMPTY_OBJECT, EMPTY_DOCUMENT, NONEMPTY_DOCUMENT, CLOSED;
}
