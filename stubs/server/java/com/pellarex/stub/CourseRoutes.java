/*
 * Stand-in for the app's backend, written for this project's tests and runs.
 * Course types, stages and grades, online courses and their videos, the study and reading
 * progress reports, and the points (积分) computed from logins, videos and articles.
 */
package com.pellarex.stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CourseRoutes {

    /** An article report later than this after the previous one starts a new (repeat) read. */
    static final long NEW_READ_AFTER_MS = 60_000;

    private final Store store;

    CourseRoutes(StubServer server, Store store) {
        this.store = store;
        server.route("GET", "onlineCourseType", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.CourseType t : store.courseTypes) {
                list.add(Store.map("id", t.id, "name", t.name, "icon", t.icon));
            }
            return list;
        });
        server.route("GET", "stage", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Stage s : store.stages) {
                list.add(Store.map("id", s.id, "stageName", s.stageName));
            }
            return list;
        });
        server.route("GET", "grade", r -> grades(store, r.qInt("stageId")));
        server.route("GET", "onlineCourse", this::courses);
        server.route("GET", "onlineCourse/{id}", this::course);
        server.route("GET", "courseVideo", this::videos);
        server.route("POST", "videoStudyProgress", this::videoProgress);
        server.route("POST", "articleReadProgress", this::articleProgress);
        server.route("GET", "integral-statistics", r -> statistics(r.user()));
        server.route("GET", "integral-statistics/statistics", r -> statistics(r.user()));
        server.route("GET", "integral-statistics/ranking", r -> statistics(r.user()).get("ranking"));
        server.route("GET", "integral", this::integral);
    }

    /** Grades of a stage, or all grades when stageId is null. */
    static List<Map<String, Object>> grades(Store store, Integer stageId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Grade g : store.grades) {
            if (stageId == null || g.periodId == stageId) {
                list.add(Store.map("id", g.id, "name", g.name, "periodId", g.periodId));
            }
        }
        return list;
    }

    private int studyCnt(Store.Course c) {
        Set<String> learners = new HashSet<>();
        for (String key : store.videoProgress.keySet()) {
            String[] ids = key.split(":");
            if (store.video(Integer.parseInt(ids[1])).onlineCourseId == c.id) {
                learners.add(ids[0]);
            }
        }
        return c.studyCnt + learners.size();
    }

    private Object courses(StubRequest r) {
        String title = r.q("title");
        Integer typeId = r.qInt("onlineCourseTypeId");
        Integer stageId = r.qInt("stageId");
        Integer gradeId = r.qInt("gradeId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Course c : store.courses) {
            if ((title == null || c.title.contains(title.trim()))
                    && (typeId == null || c.onlineCourseTypeId == typeId)
                    && (stageId == null || c.stageId == stageId)
                    && (gradeId == null || c.gradeIds.contains(gradeId))) {
                list.add(Store.map("id", c.id, "title", c.title, "imgUrl", c.imgUrl, "studyCnt", studyCnt(c),
                        "speakerName", c.speakerName, "onlineCourseTypeId", c.onlineCourseTypeId,
                        "stageId", c.stageId));
            }
        }
        return Paging.page(r, list);
    }

    private Object course(StubRequest r) {
        Store.Course c = store.course(r.pathInt(0));
        if (c == null) {
            throw new StubException(StubException.NOT_FOUND, "课程不存在");
        }
        List<Map<String, Object>> grades = new ArrayList<>();
        for (int id : c.gradeIds) {
            grades.add(Store.map("id", id, "name", store.grade(id).name));
        }
        return Store.map("id", c.id, "title", c.title, "speakerName", c.speakerName, "imgUrl", c.imgUrl,
                "remark", c.remark, "grades", grades, "studyCnt", studyCnt(c),
                "onlineCourseTypeId", c.onlineCourseTypeId, "stageId", c.stageId);
    }

    private Object videos(StubRequest r) {
        int courseId = r.needQInt("onlineCourseId");
        if (store.course(courseId) == null) {
            throw new StubException(StubException.NOT_FOUND, "课程不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Video v : store.videos) {
            if (v.onlineCourseId == courseId) {
                list.add(Store.map("id", v.id, "title", v.title, "videoUrl", v.videoUrl, "seq", v.seq,
                        "onlineCourseId", v.onlineCourseId));
            }
        }
        return Paging.page(r, list);
    }

    /**
     * The first report on a video scores +1; a view ends with a report marked completed, and the
     * next report after that starts a repeat view, +0.5.
     */
    private Object videoProgress(StubRequest r) {
        Store.Account a = r.user();
        Store.Video v = store.video(r.needInt("videoId"));
        if (v == null) {
            throw new StubException(StubException.NOT_FOUND, "视频不存在");
        }
        Integer courseId = r.intOf("onlineCourseId");
        if (courseId != null && courseId != v.onlineCourseId) {
            throw new StubException(StubException.BAD_REQUEST, "视频不属于该课程");
        }
        Store.Progress p = store.videoProgress.get(a.id + ":" + v.id);
        if (p == null) {
            p = new Store.Progress();
            store.videoProgress.put(a.id + ":" + v.id, p);
            store.addScore(a, 2, v.id, true);
        } else if (!p.open) {
            store.addScore(a, 2, v.id, false);
        }
        Integer seconds = r.intOf("studySecond");
        p.seconds += seconds == null ? 0 : Math.max(0, seconds);
        boolean completed = r.bool("completed");
        p.open = !completed;
        p.completed |= completed;
        return "";
    }

    /**
     * The first report on an article scores +1; a report more than NEW_READ_AFTER_MS after the
     * previous one starts a repeat read, +0.5.
     */
    private Object articleProgress(StubRequest r) {
        Store.Account a = r.user();
        Store.Content c = store.content(r.needInt("articleId"));
        if (c == null) {
            throw new StubException(StubException.NOT_FOUND, "文章不存在");
        }
        long now = System.currentTimeMillis();
        Store.Progress p = store.articleProgress.get(a.id + ":" + c.id);
        if (p == null) {
            p = new Store.Progress();
            store.articleProgress.put(a.id + ":" + c.id, p);
            store.addScore(a, 3, c.id, true);
        } else if (now - p.lastReport > NEW_READ_AFTER_MS) {
            store.addScore(a, 3, c.id, false);
        }
        Integer seconds = r.intOf("readSecond");
        p.seconds += seconds == null ? 0 : Math.max(0, seconds);
        p.lastReport = now;
        return "";
    }

    /** Start of the current school year: September 1st. */
    private static LocalDate schoolYearStart() {
        LocalDate today = LocalDate.now();
        return LocalDate.of(today.getMonthValue() >= 9 ? today.getYear() : today.getYear() - 1, 9, 1);
    }

    private double total(int accountId, LocalDate from) {
        double sum = 0;
        for (Store.Score s : store.scores) {
            if (s.parentId == accountId && (from == null || !LocalDate.parse(s.scoreDate).isBefore(from))) {
                sum += s.score;
            }
        }
        return sum;
    }

    /** Rank 1 is the highest total among accounts of the same type. */
    private long[] rank(Store.Account a, LocalDate from) {
        double mine = total(a.id, from);
        long rank = 1;
        long count = 0;
        for (Store.Account other : store.accounts) {
            if (other.accountType == a.accountType) {
                count++;
                if (total(other.id, from) > mine) {
                    rank++;
                }
            }
        }
        return new long[] {rank, count};
    }

    private static String percent(long[] rank) {
        return "前" + Math.max(1, (long) Math.ceil(rank[0] * 100.0 / rank[1])) + "%";
    }

    Map<String, Object> statistics(Store.Account a) {
        double login = 0;
        double firstMedia = 0;
        double repeatMedia = 0;
        double firstArticle = 0;
        double repeatArticle = 0;
        for (Store.Score s : store.scores) {
            if (s.parentId != a.id) {
                continue;
            }
            if (s.scoreType == 1) {
                login += s.score;
            } else if (s.scoreType == 2) {
                firstMedia += s.firstTime ? s.score : 0;
                repeatMedia += s.firstTime ? 0 : s.score;
            } else if (s.scoreType == 3) {
                firstArticle += s.firstTime ? s.score : 0;
                repeatArticle += s.firstTime ? 0 : s.score;
            }
        }
        LocalDate start = schoolYearStart();
        long[] rank = rank(a, null);
        long[] yearRank = rank(a, start);
        double total = total(a.id, null);
        return Store.map("total", total, "integral", total, "yearToal", total(a.id, start),
                "loginEveryday", login, "firstMedia", firstMedia, "repeatMedia", repeatMedia,
                "firstArticle", firstArticle, "repeatArticle", repeatArticle, "share", 0, "question", 0,
                "courseCompleted", coursesCompleted(a),
                "ranking", percent(rank), "rownum", rank[0], "allCount", rank[1],
                "yearRanking", percent(yearRank), "srownum", yearRank[0], "yearCount", yearRank[1],
                "schoolYearId", start.getYear(),
                "schoolYearName", start.getYear() + "-" + (start.getYear() + 1) + "学年");
    }

    /** Courses with at least one video, every one of which the account has watched to the end. */
    private int coursesCompleted(Store.Account a) {
        int done = 0;
        for (Store.Course c : store.courses) {
            boolean any = false;
            boolean all = true;
            for (Store.Video v : store.videos) {
                if (v.onlineCourseId == c.id) {
                    any = true;
                    Store.Progress p = store.videoProgress.get(a.id + ":" + v.id);
                    all &= p != null && p.completed;
                }
            }
            done += any && all ? 1 : 0;
        }
        return done;
    }

    private Object integral(StubRequest r) {
        Store.Account a = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Score s : store.scores) {
            if (s.parentId == a.id) {
                list.add(Store.map("id", s.id, "parentId", s.parentId, "objectId", s.objectId,
                        "scoreDate", s.scoreDate, "scoreType", s.scoreType, "firstTime", s.firstTime,
                        "updatedDate", s.updatedDate, "score", s.score));
            }
        }
        if (r.q("sort") == null) {
            Paging.sort(list, "id,desc");
        }
        return Paging.page(r, list);
    }
}
