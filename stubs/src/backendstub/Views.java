/*
 * Part of the stand-in for the app's backend server, for local runs and tests; it is not the real
 * server. This file shapes the data into the JSON payloads the app's classes read
 * (core/network/objects and core/network/response).
 */
package backendstub;

import backendstub.StubData.Attachment;
import backendstub.StubData.Coach;
import backendstub.StubData.Competition;
import backendstub.StubData.Group;
import backendstub.StubData.MarkEntry;
import backendstub.StubData.Parent;
import backendstub.StubData.Person;
import backendstub.StubData.Result;
import backendstub.StubData.Training;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request's view of the data, at the clock's "now". Wire forms: dates "yyyy-MM-dd", times
 * "HH:mm", timestamps in epoch seconds of the clock's zone. A training's or competition's marks,
 * comments, summary and attachments show only once it has ended; canceled trainings stay out of
 * the schedule and the coming trainings.
 */
final class Views {
    private final StubData d;
    private final LocalDateTime now;
    private final ZoneId zone;
    private final LocalDate monday;
    private final String files;

    Views(StubData data, Clock clock, String fileBase) {
        d = data;
        now = LocalDateTime.now(clock);
        zone = clock.getZone();
        monday = now.toLocalDate().with(DayOfWeek.MONDAY);
        files = fileBase + "/files/";
    }

    // ---- endpoints ----

    /** The parent's info, and as coach the coach of the first child's first group (null if none). */
    Map<String, Object> context(Parent p) {
        Coach coach = null;
        for (Person child : children(p)) {
            for (Group g : groups(child)) {
                if (coach == null && g.coachId != null) coach = d.coach(g.coachId);
            }
        }
        Map<String, Object> info = obj("firstName", p.firstName, "middleName", p.middleName, "lastName", p.lastName,
                "userId", p.userId, "personId", p.personId, "sex", p.sex, "currentCultureCode", p.cultureCode,
                "avatarUrl", avatar(p.personId));
        return obj("coach", coach == null ? null : coach(coach), "info", info);
    }

    Map<String, Object> schedule(Parent p, LocalDate from, LocalDate to) {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Person child : children(p)) {
            for (Group g : groups(child)) {
                for (Training t : d.trainings) {
                    LocalDate day = date(t.week, t.weekday);
                    if (t.groupId != g.id || t.canceled || day.isBefore(from) || day.isAfter(to)) continue;
                    events.add(obj("sportsman", person(child), "id", t.id, "name", d.subject(t.subjectId).name,
                            "group", group(g), "date", day.toString(), "startTime", time(t.start),
                            "endTime", time(t.end), "placeName", d.place(t.placeId).shortName,
                            "eventType", "Training", "attachments", obj("count", attachments(t).size())));
                }
            }
            for (Competition c : d.competitions) {
                LocalDate day = date(c.week, c.weekday);
                Group g = commonGroup(child, c);
                if (g == null || day.isBefore(from) || day.isAfter(to)) continue;
                events.add(obj("sportsman", person(child), "id", c.id, "name", c.name, "group", group(g),
                        "date", day.toString(), "startTime", time(c.start), "endTime", time(c.end),
                        "placeName", c.place, "eventType", "Competition",
                        "attachments", obj("count", attachments(c).size())));
            }
        }
        // ISO date and time strings sort in time order.
        events.sort(Comparator.comparing((Map<String, Object> e) -> (String) e.get("date"))
                .thenComparing(e -> (String) e.get("startTime")));
        return obj("events", events);
    }

    Map<String, Object> important(Parent p) {
        List<Map<String, Object>> coming = new ArrayList<>();
        List<Map<String, Object>> feed = new ArrayList<>();
        List<Training> byTime = new ArrayList<>(d.trainings);
        byTime.sort(Comparator.comparing(this::start));
        for (Person child : children(p)) {
            for (Group g : groups(child)) {
                for (Training t : byTime) {
                    if (t.groupId != g.id || t.canceled) continue;
                    if (!ended(t)) {
                        coming.add(obj("sportsman", person(child), "training", training(t),
                                "attachments", obj("count", attachments(t).size())));
                        continue;
                    }
                    long at = sec(end(t));
                    Map<String, Object> subject = subject(t.subjectId);
                    Result r = result(t, child);
                    if (r != null) {
                        for (MarkEntry m : r.marks) {
                            feed.add(feedElement("Mark", at, "markEvent", obj("mark", mark(m), "sportsman", person(child),
                                    "subject", subject, "work", obj("name", m.work), "group", group(g), "training", training(t))));
                        }
                        if (notEmpty(r.comment)) {
                            feed.add(feedElement("CoachTrainingComment", at, "coachCommentEvent", obj("subject", subject,
                                    "comment", obj("text", r.comment, "date", at), "sportsman", person(child),
                                    "group", group(g), "training", training(t))));
                        }
                    }
                    if (!t.attachments.isEmpty()) {
                        feed.add(feedElement("Attachment", at, "attachmentEvent", obj("sportsman", person(child),
                                "subject", subject, "training", training(t), "group", group(g),
                                "attachments", attachmentSummary(t.attachments))));
                    }
                }
            }
            for (Competition c : d.competitions) {
                Group g = commonGroup(child, c);
                if (g == null || !ended(c)) continue;
                long at = sec(end(c));
                Map<String, Object> competition = obj("id", c.id, "date", sec(start(c)));
                if (notEmpty(c.comment)) {
                    feed.add(feedElement("CompetitionComment", at, "competitionCommentEvent", obj("sportsman", person(child),
                            "subject", subject(c.subjectId), "comment", obj("text", c.comment, "date", at),
                            "competition", competition, "group", group(g))));
                }
                if (!c.attachments.isEmpty()) {
                    feed.add(feedElement("CompetitionAttachment", at, "competitionAttachmentEvent", obj("sportsman", person(child),
                            "subject", subject(c.subjectId), "attachments", attachmentSummary(c.attachments),
                            "competition", competition, "group", group(g))));
                }
            }
        }
        coming.sort(Comparator.comparing(e -> (Long) ((Map<?, ?>) e.get("training")).get("date")));
        feed.sort(Comparator.comparing((Map<String, Object> e) -> (Long) e.get("timeStamp")).reversed());
        return obj("comingSportsmanTrainings", coming, "feed", feed);
    }

    /** Per child and group: each subject's average marks per work, over the ended trainings. */
    Map<String, Object> achievements(Parent p) {
        List<Map<String, Object>> sportsmen = new ArrayList<>();
        for (Person child : children(p)) {
            for (Group g : groups(child)) {
                Map<Long, List<MarkEntry>> bySubject = new java.util.TreeMap<>();
                for (Training t : markedTrainings(child, g.id, null)) {
                    bySubject.computeIfAbsent(t.subjectId, k -> new ArrayList<>()).addAll(result(t, child).marks);
                }
                List<Map<String, Object>> achieves = new ArrayList<>();
                bySubject.forEach((subjectId, marks) -> {
                    List<Map<String, Object>> averages = averageMarks(marks);
                    if (!averages.isEmpty()) achieves.add(obj("averageMarks", averages, "subject", subject(subjectId)));
                });
                sportsmen.add(obj("sportsman", person(child), "group", group(g),
                        "school", school(g.schoolId), "achievements", achieves));
            }
        }
        return obj("sportsmen", sportsmen);
    }

    /** A child's marks and comments in one subject and group, newest training first; null if not the parent's. */
    Map<String, Object> achievementSubject(Parent p, long subjectId, long personId, long groupId) {
        Person child = child(p, personId);
        if (child == null || !child.groupIds.contains(groupId) || d.subjects.stream().noneMatch(s -> s.id == subjectId)) {
            return null;
        }
        List<MarkEntry> all = new ArrayList<>();
        List<Map<String, Object>> trainingMarks = new ArrayList<>();
        for (Training t : markedTrainings(child, groupId, subjectId)) {
            Result r = result(t, child);
            all.addAll(r.marks);
            List<Map<String, Object>> marks = new ArrayList<>();
            for (MarkEntry m : r.marks) {
                marks.add(obj("value", String.join("/", m.values), "mood", m.values.isEmpty() ? "" : mood(m.values.get(0)),
                        "work", obj("name", m.work)));
            }
            trainingMarks.add(0, obj("comment", r.comment, "date", sec(start(t)), "marks", marks));
        }
        return obj("subject", subject(subjectId), "averageMarks", averageMarks(all), "trainingMarks", trainingMarks);
    }

    /** One training as seen for one of the parent's children; null if not theirs. */
    Map<String, Object> training(Parent p, long trainingId, long personId) {
        Training t = d.training(trainingId);
        Person child = child(p, personId);
        if (t == null || child == null || !child.groupIds.contains(t.groupId)) return null;
        Group g = d.group(t.groupId);
        Result r = ended(t) ? result(t, child) : null;
        List<Map<String, Object>> workMarks = new ArrayList<>();
        if (r != null) for (MarkEntry m : r.marks) workMarks.add(obj("mark", mark(m), "work", obj("name", m.work)));
        return obj("training", training(t), "summary", ended(t) ? t.summary : null,
                "coach", g.coachId == null ? null : coach(d.coach(g.coachId)), "sportsman", person(child),
                "comment", r != null && notEmpty(r.comment) ? obj("text", r.comment, "date", sec(end(t))) : null,
                "workMarks", workMarks, "media", obj("attachments", attachmentModels(attachments(t))));
    }

    /** A competition one of the parent's children takes part in; null otherwise. */
    Map<String, Object> competition(Parent p, long id) {
        Competition c = d.competition(id);
        if (c == null || children(p).stream().noneMatch(child -> commonGroup(child, c) != null)) return null;
        List<Map<String, Object>> groups = new ArrayList<>();
        for (long groupId : c.groupIds) groups.add(group(d.group(groupId)));
        List<Map<String, Object>> coaches = new ArrayList<>();
        for (long coachId : c.coachIds) {
            Coach coach = d.coach(coachId);
            coaches.add(obj("lastNameWithInitials", coach.lastName + " " + initial(coach.firstName) + initial(coach.middleName).trim()));
        }
        return obj("id", c.id, "name", c.name, "media", obj("attachments", attachmentModels(attachments(c))),
                "comment", c.comment, "place", c.place, "date", date(c.week, c.weekday).toString(),
                "startTime", time(c.start), "endTime", time(c.end), "groups", groups, "coaches", coaches);
    }

    /** The files the data refers to, path (under /files/) to kind: avatar, school, preview, picture, video. */
    static Map<String, String> files(StubData d) {
        Map<String, String> files = new LinkedHashMap<>();
        for (Parent p : d.parents) files.put("avatars/" + p.personId + ".png", "avatar");
        for (Person p : d.persons) files.put("avatars/" + p.personId + ".png", "avatar");
        for (Coach c : d.coaches) files.put("avatars/" + c.personId + ".png", "avatar");
        for (StubData.School s : d.schools) files.put("schools/" + s.id + ".png", "school");
        List<Attachment> all = new ArrayList<>();
        d.trainings.forEach(t -> all.addAll(t.attachments));
        d.competitions.forEach(c -> all.addAll(c.attachments));
        for (Attachment a : all) {
            files.put("attachments/" + a.id + "/preview.png", "preview");
            if (isVideo(a)) files.put("attachments/" + a.id + "/original.mp4", "video");
            else files.put("attachments/" + a.id + "/original.png", "picture");
        }
        return files;
    }

    // ---- objects ----

    private Map<String, Object> person(Person p) {
        return obj("firstName", p.firstName, "middleName", p.middleName, "lastName", p.lastName, "personId", p.personId,
                "userId", p.userId, "id", p.personId, "avatarUrl", avatar(p.personId), "sex", p.sex);
    }

    private Map<String, Object> coach(Coach c) {
        return obj("firstName", c.firstName, "middleName", c.middleName, "lastName", c.lastName, "personId", c.personId,
                "userId", c.userId, "id", c.personId, "avatarUrl", avatar(c.personId), "sex", c.sex);
    }

    private static Map<String, Object> group(Group g) {
        return obj("id", g.id, "name", g.name, "parentId", g.parentId, "parentName", g.parentName);
    }

    private Map<String, Object> school(long id) {
        StubData.School s = d.school(id);
        return obj("id", s.id, "name", s.name, "type", s.type, "address", s.address,
                "avatarUrl", files + "schools/" + s.id + ".png", "radius", s.radius);
    }

    private Map<String, Object> subject(long id) {
        StubData.Subject s = d.subject(id);
        return obj("id", s.id, "name", s.name, "shortName", s.shortName);
    }

    private Map<String, Object> training(Training t) {
        LocalTime from = LocalTime.parse(t.start);
        LocalTime to = LocalTime.parse(t.end);
        StubData.Place place = d.place(t.placeId);
        return obj("id", t.id, "number", t.number, "date", sec(start(t)),
                "hours", obj("startHour", two(from.getHour()), "startMinute", two(from.getMinute()),
                        "endHour", two(to.getHour()), "endMinute", two(to.getMinute())),
                "isCanceled", t.canceled, "group", group(d.group(t.groupId)), "theme", t.theme,
                "place", obj("fullName", place.fullName, "shortName", place.shortName, "address", place.address),
                "subject", subject(t.subjectId));
    }

    private static Map<String, Object> mark(MarkEntry m) {
        List<Map<String, Object>> values = new ArrayList<>();
        for (int i = 0; i < m.values.size(); i++) {
            values.add(obj("id", m.firstValueId + i, "value", m.values.get(i), "mood", mood(m.values.get(i))));
        }
        return obj("values", values);
    }

    /**
     * Per work, in order of first mark, over the numeric values: the average to one decimal, its
     * mood, and whether the latest value is at least the average of the earlier ones (null with
     * fewer than two values).
     */
    private static List<Map<String, Object>> averageMarks(List<MarkEntry> marksInTimeOrder) {
        Map<String, List<Double>> byWork = new LinkedHashMap<>();
        for (MarkEntry m : marksInTimeOrder) {
            for (String v : m.values) {
                Double x = number(v);
                if (x != null) byWork.computeIfAbsent(m.work, k -> new ArrayList<>()).add(x);
            }
        }
        List<Map<String, Object>> result = new ArrayList<>();
        byWork.forEach((work, xs) -> {
            double sum = 0;
            for (double x : xs) sum += x;
            float average = (float) (Math.round(sum / xs.size() * 10) / 10.0);
            Boolean trendUp = null;
            if (xs.size() > 1) {
                double last = xs.get(xs.size() - 1);
                trendUp = last >= (sum - last) / (xs.size() - 1);
            }
            result.add(obj("work", obj("name", work), "averageMark", average,
                    "averageMarkMood", mood(average), "isTrendUp", trendUp));
        });
        return result;
    }

    /** The count, and the first attachment's links and type. */
    private Map<String, Object> attachmentSummary(List<Attachment> list) {
        Map<String, Object> first = attachmentModels(list.subList(0, 1)).get(0);
        return obj("count", list.size(), "previewUrl", first.get("previewUrl"),
                "originalUrl", first.get("originalUrl"), "type", first.get("type"));
    }

    private List<Map<String, Object>> attachmentModels(List<Attachment> list) {
        List<Map<String, Object>> models = new ArrayList<>();
        for (Attachment a : list) {
            String dir = files + "attachments/" + a.id + "/";
            models.add(obj("type", isVideo(a) ? "Video" : "Picture", "previewUrl", dir + "preview.png",
                    "originalUrl", dir + (isVideo(a) ? "original.mp4" : "original.png"),
                    "mimeType", isVideo(a) ? "video/mp4" : "image/png"));
        }
        return models;
    }

    private static Map<String, Object> feedElement(String type, long timeStamp, String slot, Map<String, Object> event) {
        return obj("type", type, "timeStamp", timeStamp, "content", obj(slot, event));
    }

    // ---- rules and time ----

    /** "Good" from 4, "Average" from 3, else "Bad"; "NotSet" for a value that is no number. */
    static String mood(String value) {
        Double x = number(value);
        return x == null ? "NotSet" : mood(x);
    }

    private static String mood(double x) {
        return x >= 4 ? "Good" : x >= 3 ? "Average" : "Bad";
    }

    private static Double number(String value) {
        try {
            return Double.valueOf(value.trim().replace(',', '.'));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private List<Person> children(Parent p) {
        List<Person> list = new ArrayList<>();
        for (long id : p.children) list.add(d.person(id));
        return list;
    }

    private Person child(Parent p, long personId) {
        return p.children.contains(personId) ? d.person(personId) : null;
    }

    private List<Group> groups(Person child) {
        List<Group> list = new ArrayList<>();
        for (long id : child.groupIds) list.add(d.group(id));
        return list;
    }

    private Group commonGroup(Person child, Competition c) {
        for (long id : child.groupIds) if (c.groupIds.contains(id)) return d.group(id);
        return null;
    }

    private static Result result(Training t, Person child) {
        for (Result r : t.results) if (r.personId == child.personId) return r;
        return null;
    }

    /** Ended, not canceled trainings of the group (and subject, unless null) with a result for the child, oldest first. */
    private List<Training> markedTrainings(Person child, long groupId, Long subjectId) {
        List<Training> list = new ArrayList<>();
        for (Training t : d.trainings) {
            if (t.groupId == groupId && (subjectId == null || t.subjectId == subjectId) && !t.canceled && ended(t)
                    && result(t, child) != null) list.add(t);
        }
        list.sort(Comparator.comparing(this::start));
        return list;
    }

    private List<Attachment> attachments(Training t) { return ended(t) ? t.attachments : List.of(); }
    private List<Attachment> attachments(Competition c) { return ended(c) ? c.attachments : List.of(); }

    private LocalDate date(int week, int weekday) { return monday.plusDays(week * 7L + weekday - 1); }
    private LocalDateTime start(Training t) { return date(t.week, t.weekday).atTime(LocalTime.parse(t.start)); }
    private LocalDateTime end(Training t) { return date(t.week, t.weekday).atTime(LocalTime.parse(t.end)); }
    private LocalDateTime start(Competition c) { return date(c.week, c.weekday).atTime(LocalTime.parse(c.start)); }
    private LocalDateTime end(Competition c) { return date(c.week, c.weekday).atTime(LocalTime.parse(c.end)); }
    private boolean ended(Training t) { return !end(t).isAfter(now); }
    private boolean ended(Competition c) { return !end(c).isAfter(now); }
    private long sec(LocalDateTime t) { return t.atZone(zone).toEpochSecond(); }

    private String avatar(long personId) { return files + "avatars/" + personId + ".png"; }
    private static boolean isVideo(Attachment a) { return "Video".equals(a.type); }
    private static boolean notEmpty(String s) { return s != null && !s.isEmpty(); }
    private static String time(String hhmm) { return LocalTime.parse(hhmm).toString(); }
    private static String two(int n) { return String.format("%02d", n); }
    private static String initial(String name) { return name == null || name.isEmpty() ? "" : name.charAt(0) + ". "; }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
