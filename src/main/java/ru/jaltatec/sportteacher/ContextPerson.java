/*
 * Declares an empty final subclass of GeneratedMessageLiteAlias that adds no members.
 */
package ru.jaltatec.sportteacher;

public final class ContextPerson extends
    GeneratedMessageLiteAlias {
}
