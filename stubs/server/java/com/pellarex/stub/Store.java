/*
 * Stand-in for the app's backend, written for this project's tests and runs.
 * The in-memory state: the seed from stub-seed.json plus what requests add (tokens, SMS codes,
 * logins, progress, scores, shares, bindings, students).
 */
package com.pellarex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    static final class Account {
        int id;
        long phone;
        String password;
        String name;
        String nickName;
        int accountType;
        Integer districtId;
    }

    static final class Area {
        int id;
        int parentId;
        String name;
    }

    static final class Stage {
        int id;
        String stageName;
    }

    static final class Grade {
        int id;
        String name;
        int periodId;
    }

    static final class School {
        int id;
        String schoolName;
        int districtId;
        int stageId;
    }

    static final class Clazz {
        int id;
        String name;
        int schoolId;
        int gradeId;
        Integer headTeacherId;
        List<Integer> teacherIds = new ArrayList<>();
    }

    static final class Student {
        int id;
        String name;
        int sex;
        String studentCode;
        int classesId;
    }

    static final class Binding {
        int parentId;
        int studentId;
    }

    static final class CourseType {
        int id;
        String name;
        String icon;
    }

    static final class Course {
        int id;
        String title;
        String imgUrl;
        String speakerName;
        String remark;
        int onlineCourseTypeId;
        int stageId;
        List<Integer> gradeIds = new ArrayList<>();
        int studyCnt;
    }

    static final class Video {
        int id;
        int onlineCourseId;
        String title;
        String videoUrl;
        int seq;
    }

    /** Type 1 banner, 2 parents' focus, 3 education news. */
    static final class Content {
        int id;
        int type;
        String title;
        String imgUrl;
        String createTime;
        String jumpType;
        String content;
        String viewUrl;
        int seq;
        String html;
    }

    static final class Announcement {
        int announceId;
        String title;
        String contentText;
        String content;
        String orgName;
        String sendTime;
        String publicTime;
        /** Account types (1 parent, 2 teacher) that receive it. */
        List<Integer> audience = new ArrayList<>();
    }

    /** One announcement delivered to one account; its id is what markRead takes. */
    static final class AnnouncementRecord {
        int id;
        int announceId;
        int accountId;
        boolean isRead;
    }

    static final class ShareType {
        int id;
        String name;
    }

    static final class Share {
        int id;
        int shareTypeId;
        String title;
        String content;
        int accountId;
        String createTime;
        boolean hot;
    }

    /** A points entry: scoreType 1 login, 2 video, 3 article; firstTime false means a repeat. */
    static final class Score {
        int id;
        int parentId;
        int objectId;
        String scoreDate;
        int scoreType;
        boolean firstTime;
        String updatedDate;
        double score;
    }

    static final class Progress {
        int seconds;
        /** Video: the current view has not reached its end yet. */
        boolean open;
        boolean completed;
        /** Article: when the last report came in, in milliseconds. */
        long lastReport;
    }

    // Seed, as read from stub-seed.json.
    List<Account> accounts = new ArrayList<>();
    List<Area> areas = new ArrayList<>();
    List<Stage> stages = new ArrayList<>();
    List<Grade> grades = new ArrayList<>();
    List<School> schools = new ArrayList<>();
    List<Clazz> classes = new ArrayList<>();
    List<Student> students = new ArrayList<>();
    List<Binding> parentStudents = new ArrayList<>();
    List<CourseType> courseTypes = new ArrayList<>();
    List<Course> courses = new ArrayList<>();
    List<Video> videos = new ArrayList<>();
    List<Content> contents = new ArrayList<>();
    List<Announcement> announcements = new ArrayList<>();
    List<AnnouncementRecord> announcementRecords = new ArrayList<>();
    List<ShareType> shareTypes = new ArrayList<>();
    List<Share> shares = new ArrayList<>();
    JsonObject update;
    String agreement;
    String privacy;

    // State that requests build up.
    transient Map<String, Integer> tokens;
    transient Map<String, String> nonces;
    transient Map<String, String> smsCodes;
    transient List<Score> scores;
    transient Map<String, Progress> videoProgress;
    transient Map<String, Progress> articleProgress;
    /** The keys of the last student/update body, in the order sent. */
    transient List<String> studentUpdateKeys;
    transient int nextId;

    static Store load(Gson gson) {
        InputStream in = Store.class.getResourceAsStream("/stub-seed.json");
        if (in == null) {
            throw new IllegalStateException("stub-seed.json is not on the class path");
        }
        Store s = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
        s.tokens = new HashMap<>();
        s.nonces = new HashMap<>();
        s.smsCodes = new HashMap<>();
        s.scores = new ArrayList<>();
        s.videoProgress = new HashMap<>();
        s.articleProgress = new HashMap<>();
        s.nextId = 90000;
        return s;
    }

    int newId() {
        return ++nextId;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDateTime.now().format(DAY);
    }

    /** Builds a JSON object from alternating keys and values, keeping their order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    Account account(long phone, int accountType) {
        for (Account a : accounts) {
            if (a.phone == phone && a.accountType == accountType) {
                return a;
            }
        }
        return null;
    }

    Account accountById(int id) {
        for (Account a : accounts) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Area area(Integer id) {
        for (Area a : areas) {
            if (Objects.equals(a.id, id)) {
                return a;
            }
        }
        return null;
    }

    Grade grade(int id) {
        for (Grade g : grades) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    School school(int id) {
        for (School s : schools) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    Clazz clazz(int id) {
        for (Clazz c : classes) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Student student(int id) {
        for (Student s : students) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    Course course(int id) {
        for (Course c : courses) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Video video(int id) {
        for (Video v : videos) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    Content content(int id) {
        for (Content c : contents) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Announcement announcement(int announceId) {
        for (Announcement a : announcements) {
            if (a.announceId == announceId) {
                return a;
            }
        }
        return null;
    }

    ShareType shareType(int id) {
        for (ShareType t : shareTypes) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    List<Student> studentsOf(int classesId) {
        List<Student> out = new ArrayList<>();
        for (Student s : students) {
            if (s.classesId == classesId) {
                out.add(s);
            }
        }
        return out;
    }

    List<Account> parentsOf(int studentId) {
        List<Account> out = new ArrayList<>();
        for (Binding b : parentStudents) {
            if (b.studentId == studentId) {
                out.add(accountById(b.parentId));
            }
        }
        return out;
    }

    /** Gives a new account an unread record of every announcement meant for its type. */
    void deliverAnnouncements(Account a) {
        for (Announcement an : announcements) {
            if (an.audience.contains(a.accountType)) {
                AnnouncementRecord r = new AnnouncementRecord();
                r.id = newId();
                r.announceId = an.announceId;
                r.accountId = a.id;
                announcementRecords.add(r);
            }
        }
    }

    Score addScore(Account a, int scoreType, int objectId, boolean firstTime) {
        Score s = new Score();
        s.id = newId();
        s.parentId = a.id;
        s.objectId = objectId;
        s.scoreDate = today();
        s.scoreType = scoreType;
        s.firstTime = firstTime;
        s.updatedDate = now();
        s.score = firstTime ? 1 : 0.5;
        scores.add(s);
        return s;
    }
}
