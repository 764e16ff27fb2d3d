/*
 * Names the position codes 0 to 8 that GuardianRelationship turns into labels.
 */
package com.teltetia.data.model

enum class TeltetiaPositionCD(value: Int) {
    Mother(0),
    Father(1),
    StepFather(2),
    StepMother(3),
    GrandFather(4),
    GrandMother(5),
    Ayi(6),
    Legal(7),
    ThirdParty(8);
}
