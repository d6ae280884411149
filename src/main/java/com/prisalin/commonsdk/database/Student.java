/*
 * Plain entity for one STUDENT row; the no-arg constructor leaves id and name null, and only name
 * can change afterwards.
 */
package com.prisalin.commonsdk.database;

/**
 * 数据库测试页用的学生表实体
 */
public class Student {

    private Long id;
    private String name;

    public Student() {
    }

    public Student(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
