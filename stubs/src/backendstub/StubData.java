/*
 * Part of the stand-in for the app's backend server, for local runs and tests; it is not the real
 * server. This file holds the data it serves, as read from stubs/data.json.
 */
package backendstub;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * The data file's model, filled by Gson. Dates are a week (0 = the current Monday-to-Sunday week)
 * and a weekday (1 = Monday ... 7 = Sunday); times are "HH:mm". Lists the file leaves out are
 * empty. Parent.password and Parent.activated change on activation (in memory only).
 */
final class StubData {
    static final class ValidationRule { List<String> regexs; String message; }
    static final class School { long id; String name; String type; String address; Long radius; }
    static final class Subject { long id; String name; String shortName; }
    static final class Place { long id; String fullName; String shortName; String address; }
    static final class Coach { long personId; Long userId; String firstName; String middleName; String lastName; String sex; }
    static final class Group { long id; String name; Long parentId; String parentName; long schoolId; Long coachId; }
    static final class Person { long personId; Long userId; String firstName; String middleName; String lastName; String sex; List<Long> groupIds; }
    static final class Parent {
        long userId; long personId; String login; String password; boolean activated;
        String firstName; String middleName; String lastName; String sex; String cultureCode; List<Long> children;
    }
    static final class Attachment { long id; String type; }
    /** One work's mark; its values get the ids firstValueId, firstValueId + 1, ... at load. */
    static final class MarkEntry { String work; List<String> values; transient long firstValueId; }
    static final class Result { long personId; String comment; List<MarkEntry> marks; }
    /** number is the training's ordinal within its group, counted at load. */
    static final class Training {
        long id; long groupId; long subjectId; int week; int weekday; String start; String end; long placeId;
        String theme; String summary; boolean canceled; List<Attachment> attachments; List<Result> results;
        transient int number;
    }
    static final class Competition {
        long id; String name; long subjectId; int week; int weekday; String start; String end; String place;
        String comment; List<Long> groupIds; List<Long> coachIds; List<Attachment> attachments;
    }

    List<ValidationRule> validationRules;
    List<School> schools;
    List<Subject> subjects;
    List<Place> places;
    List<Coach> coaches;
    List<Group> groups;
    List<Person> persons;
    List<Parent> parents;
    List<Training> trainings;
    List<Competition> competitions;

    static StubData load(Path path) throws IOException {
        StubData d;
        try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            d = new Gson().fromJson(r, StubData.class);
        }
        d.validationRules = orEmpty(d.validationRules);
        d.schools = orEmpty(d.schools);
        d.subjects = orEmpty(d.subjects);
        d.places = orEmpty(d.places);
        d.coaches = orEmpty(d.coaches);
        d.groups = orEmpty(d.groups);
        d.persons = orEmpty(d.persons);
        d.parents = orEmpty(d.parents);
        d.trainings = orEmpty(d.trainings);
        d.competitions = orEmpty(d.competitions);
        d.check();
        return d;
    }

    /** Fills the empty lists, checks every reference and counts the derived fields. */
    private void check() {
        for (Group g : groups) {
            school(g.schoolId);
            if (g.coachId != null) coach(g.coachId);
        }
        for (Person p : persons) {
            p.groupIds = orEmpty(p.groupIds);
            p.groupIds.forEach(this::group);
        }
        for (Parent p : parents) {
            p.children = orEmpty(p.children);
            p.children.forEach(this::person);
        }
        long valueId = 1;
        for (Training t : trainings) {
            group(t.groupId);
            subject(t.subjectId);
            place(t.placeId);
            LocalTime.parse(t.start);
            LocalTime.parse(t.end);
            t.attachments = orEmpty(t.attachments);
            t.results = orEmpty(t.results);
            for (Result r : t.results) {
                person(r.personId);
                r.marks = orEmpty(r.marks);
                for (MarkEntry m : r.marks) {
                    m.values = orEmpty(m.values);
                    m.firstValueId = valueId;
                    valueId += m.values.size();
                }
            }
        }
        for (Group g : groups) {
            List<Training> own = new ArrayList<>();
            for (Training t : trainings) if (t.groupId == g.id) own.add(t);
            own.sort(Comparator.comparingInt((Training t) -> t.week).thenComparingInt(t -> t.weekday)
                    .thenComparing(t -> LocalTime.parse(t.start)));
            for (int i = 0; i < own.size(); i++) own.get(i).number = i + 1;
        }
        for (Competition c : competitions) {
            subject(c.subjectId);
            LocalTime.parse(c.start);
            LocalTime.parse(c.end);
            c.groupIds = orEmpty(c.groupIds);
            c.groupIds.forEach(this::group);
            c.coachIds = orEmpty(c.coachIds);
            c.coachIds.forEach(this::coach);
            c.attachments = orEmpty(c.attachments);
        }
    }

    School school(long id) { return find(schools, s -> s.id == id, "school", id); }
    Subject subject(long id) { return find(subjects, s -> s.id == id, "subject", id); }
    Place place(long id) { return find(places, p -> p.id == id, "place", id); }
    Coach coach(long id) { return find(coaches, c -> c.personId == id, "coach", id); }
    Group group(long id) { return find(groups, g -> g.id == id, "group", id); }
    Person person(long id) { return find(persons, p -> p.personId == id, "person", id); }

    Parent parentByLogin(String login) {
        for (Parent p : parents) if (Objects.equals(p.login, login)) return p;
        return null;
    }

    Training training(long id) {
        for (Training t : trainings) if (t.id == id) return t;
        return null;
    }

    Competition competition(long id) {
        for (Competition c : competitions) if (c.id == id) return c;
        return null;
    }

    private static <T> T find(List<T> list, java.util.function.Predicate<T> test, String what, long id) {
        for (T t : list) if (test.test(t)) return t;
        throw new IllegalStateException("data.json: no " + what + " with id " + id);
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }
}
