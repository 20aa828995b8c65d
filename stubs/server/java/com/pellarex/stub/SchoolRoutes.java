/*
 * Stand-in for the app's backend, written for this project's tests and runs.
 * Schools, grades, classes and students; a parent binding children; a teacher's classes and
 * rosters, with students added, changed and removed.
 */
package com.pellarex.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SchoolRoutes {

    private final Store store;

    SchoolRoutes(StubServer server, Store store) {
        this.store = store;
        server.route("GET", "school", this::schools);
        server.route("GET", "grade/bySchool/{schoolId}", r -> {
            Store.School s = store.school(r.pathInt(0));
            if (s == null) {
                throw new StubException(StubException.NOT_FOUND, "学校不存在");
            }
            return CourseRoutes.grades(store, s.stageId);
        });
        server.route("GET", "classes", this::classes);
        server.route("GET", "student", this::searchStudents);
        server.route("GET", "parentStudent", r -> children(r.parent()));
        server.route("POST", "parentStudent", this::bind);
        server.route("POST", "parentStudent/unbind", this::unbind);
        server.route("GET", "classes/teacherClasses", this::teacherClasses);
        server.route("GET", "studentClasses", this::roster);
        server.route("GET", "student/classesStudent/{studentId}", this::studentDetail);
        server.route("POST", "student", this::addStudent);
        server.route("POST", "student/update", this::updateStudent);
        server.route("POST", "studentClasses/del", this::deleteStudent);
    }

    private Object schools(StubRequest r) {
        Integer districtId = r.qInt("districtId");
        Integer stageId = r.qInt("stageId");
        Integer id = r.qInt("id");
        String name = r.q("schoolName");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.School s : store.schools) {
            if ((districtId == null || s.districtId == districtId) && (stageId == null || s.stageId == stageId)
                    && (id == null || s.id == id) && (name == null || s.schoolName.contains(name.trim()))) {
                list.add(Store.map("id", s.id, "schoolName", s.schoolName, "districtId", s.districtId,
                        "stageId", s.stageId));
            }
        }
        return Paging.page(r, list);
    }

    private Object classes(StubRequest r) {
        int gradeId = r.needQInt("gradeId");
        int schoolId = r.needQInt("schoolId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Clazz c : store.classes) {
            if (c.gradeId == gradeId && c.schoolId == schoolId) {
                list.add(Store.map("id", c.id, "name", c.name, "gradeId", c.gradeId, "schoolId", c.schoolId));
            }
        }
        return Paging.page(r, list);
    }

    /** School, grade and class names of a student's class. */
    private String[] where(Store.Student s) {
        Store.Clazz c = store.clazz(s.classesId);
        return new String[] {store.school(c.schoolId).schoolName, store.grade(c.gradeId).name, c.name};
    }

    private Object searchStudents(StubRequest r) {
        int classesId = r.needQInt("classesId");
        String name = r.q("fullName");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Student s : store.studentsOf(classesId)) {
            if (name == null || s.name.contains(name.trim())) {
                String[] w = where(s);
                list.add(Store.map("id", s.id, "name", s.name, "schoolName", w[0], "gradeName", w[1],
                        "classesName", w[2], "studentCode", s.studentCode));
            }
        }
        return Paging.page(r, list);
    }

    private List<Map<String, Object>> children(Store.Account parent) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Binding b : store.parentStudents) {
            if (b.parentId == parent.id) {
                Store.Student s = store.student(b.studentId);
                String[] w = where(s);
                list.add(Store.map("id", s.id, "name", s.name, "schoolName", w[0], "gradeName", w[1],
                        "classesName", w[2], "sex", s.sex));
            }
        }
        return list;
    }

    private Store.Binding binding(int parentId, int studentId) {
        for (Store.Binding b : store.parentStudents) {
            if (b.parentId == parentId && b.studentId == studentId) {
                return b;
            }
        }
        return null;
    }

    private Object bind(StubRequest r) {
        Store.Account parent = r.parent();
        Store.Student s = store.student(r.needInt("studentId"));
        if (s == null) {
            throw new StubException(StubException.NOT_FOUND, "学生不存在");
        }
        if (binding(parent.id, s.id) != null) {
            throw new StubException(StubException.BAD_REQUEST, "已绑定该学生");
        }
        Store.Binding b = new Store.Binding();
        b.parentId = parent.id;
        b.studentId = s.id;
        store.parentStudents.add(b);
        return children(parent);
    }

    private Object unbind(StubRequest r) {
        Store.Account parent = r.parent();
        Store.Binding b = binding(parent.id, r.needInt("studentId"));
        if (b == null) {
            throw new StubException(StubException.NOT_FOUND, "未绑定该学生");
        }
        store.parentStudents.remove(b);
        return children(parent);
    }

    private Object teacherClasses(StubRequest r) {
        Store.Account t = r.teacher();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Clazz c : store.classes) {
            if (c.teacherIds.contains(t.id)) {
                list.add(Store.map("classesId", c.id, "classesName", c.name,
                        "isClassesTeacher", c.headTeacherId != null && c.headTeacherId == t.id));
            }
        }
        return list;
    }

    /** The class, which the token's teacher must teach. */
    private Store.Clazz myClass(StubRequest r, int classesId) {
        Store.Account t = r.teacher();
        Store.Clazz c = store.clazz(classesId);
        if (c == null) {
            throw new StubException(StubException.NOT_FOUND, "班级不存在");
        }
        if (!c.teacherIds.contains(t.id)) {
            throw new StubException(StubException.FORBIDDEN, "不是您任教的班级");
        }
        return c;
    }

    private Object roster(StubRequest r) {
        Store.Clazz c = myClass(r, r.needQInt("classesId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Student s : store.studentsOf(c.id)) {
            list.add(Store.map("studentId", s.id, "classesId", c.id, "studentDto", Store.map("id", s.id,
                    "name", s.name, "sex", s.sex, "parentCnt", store.parentsOf(s.id).size(),
                    "studentCode", s.studentCode)));
        }
        return Paging.page(r, list);
    }

    /** The student, who must be in a class the token's teacher teaches. */
    private Store.Student myStudent(StubRequest r, int studentId) {
        r.teacher();
        Store.Student s = store.student(studentId);
        if (s == null) {
            throw new StubException(StubException.NOT_FOUND, "学生不存在");
        }
        myClass(r, s.classesId);
        return s;
    }

    private Object studentDetail(StubRequest r) {
        Store.Student s = myStudent(r, r.pathInt(0));
        List<Map<String, Object>> parents = new ArrayList<>();
        for (Store.Account p : store.parentsOf(s.id)) {
            parents.add(Store.map("parentName", p.name, "parentPhone", String.valueOf(p.phone)));
        }
        return Store.map("studentId", s.id, "studentName", s.name, "studentCode", s.studentCode,
                "classesId", s.classesId, "classesName", store.clazz(s.classesId).name, "sex", s.sex,
                "classesStudentParentVoList", parents);
    }

    private void checkSex(int sex) {
        if (sex != 1 && sex != 2) {
            throw new StubException(StubException.BAD_REQUEST, "性别不正确");
        }
    }

    private void checkCodeFree(String code, Store.Student self) {
        for (Store.Student s : store.students) {
            if (s != self && s.studentCode.equals(code)) {
                throw new StubException(StubException.BAD_REQUEST, "学号已存在");
            }
        }
    }

    private Object addStudent(StubRequest r) {
        Store.Clazz c = myClass(r, r.needInt("classesId"));
        Store.Student s = new Store.Student();
        s.name = r.needStr("name");
        s.sex = r.needInt("sex");
        checkSex(s.sex);
        s.studentCode = r.needStr("studentCode");
        checkCodeFree(s.studentCode, null);
        s.id = store.newId();
        s.classesId = c.id;
        store.students.add(s);
        return "";
    }

    private Object updateStudent(StubRequest r) {
        store.studentUpdateKeys = new ArrayList<>(r.body.keySet());
        Store.Student s = myStudent(r, r.needInt("id"));
        Integer classesId = r.intOf("classesId");
        if (classesId != null && classesId != s.classesId) {
            throw new StubException(StubException.BAD_REQUEST, "学生不在该班级");
        }
        String name = r.has("name") ? r.needStr("name") : s.name;
        int sex = r.has("sex") ? r.needInt("sex") : s.sex;
        checkSex(sex);
        String code = r.has("studentCode") ? r.needStr("studentCode") : s.studentCode;
        checkCodeFree(code, s);
        s.name = name;
        s.sex = sex;
        s.studentCode = code;
        return "";
    }

    /** Removes the student from the class roster, and with it the parents' bindings. */
    private Object deleteStudent(StubRequest r) {
        Store.Student s = myStudent(r, r.needInt("studentId"));
        if (s.classesId != r.needInt("classesId")) {
            throw new StubException(StubException.BAD_REQUEST, "学生不在该班级");
        }
        store.students.remove(s);
        store.parentStudents.removeIf(b -> b.studentId == s.id);
        return "";
    }
}
