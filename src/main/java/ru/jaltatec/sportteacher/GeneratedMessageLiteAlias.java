package ru.jaltatec.sportteacher;

/**
 * Base of ContextPerson. It declares no members, so its subclasses get nothing from it beyond
 * Object.
 */
public class GeneratedMessageLiteAlias {
}
