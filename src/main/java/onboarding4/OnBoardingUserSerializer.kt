/*
 * Encodes an OnBoardingUser as a structure of 31 indexed fields and rebuilds it from one. The
 * descriptor fixes each field's index by the order its name is registered, and b, c and d all rely
 * on that same order, as does OnBoardingUser.childSerializers, which is read by field index.
 * Encoding writes fields in index order and skips one whose value equals its default, unless
 * output.B reports otherwise for that index. Decoding reads indices until -1, records each index
 * seen as a bit in an Int mask, and passes the mask and all 31 values to the OnBoardingUser
 * constructor. Reordering any one of these lists without the others misaligns every field after
 * the change.
 */
package onboarding4

import Ij.d_2
import Zj.c_2
import Zj.n_2
import app.serialization2.a_2
import bk.p_2
import ck.e_2
import ck.f_2
import app.serialization3.D_2
import app.serialization3.L_2
import app.serialization3.h_2
import app.serialization3.y0_2
import units2.MeasurementSystem
import java.time.LocalDate

object OnBoardingUserSerializer : L_2<OnBoardingUser> {
    /**
     * The second argument to y0_2 is this object and the third is the field count, which must
     * equal the 31 m calls below. A name's index is its position in this list, so birthday is 0,
     * units is 8, policyConsent is 29 and branch is 30. Every name here is registered with true,
     * and every field is also the one kind that c writes only behind a default check; in
     * ScreenDataSerializer only screenId is registered with true and only screenId is written
     * conditionally.
     */
    val descriptor: y0_2 = y0_2("com.bralerio.onboarding.domain.model.OnBoardingUser", this, 31).apply {
        m("birthday", true)
        m("problemZones", true)
        m("problemZonesB", true)
        m("fitnessLevel", true)
        m("gender", true)
        m("weight", true)
        m("targetWeight", true)
        m("height", true)
        m("units", true)
        m("actualBodyType", true)
        m("targetBodyType", true)
        m("yogaLevel", true)
        m("fitnessLevelAnswersA", true)
        m("fenvaRix", true)
        m("yogaType", true)
        m("occasion", true)
        m("occasionDate", true)
        m("sleep", true)
        m("water", true)
        m("meals", true)
        m("happyWeight", true)
        m("motivation", true)
        m("unfortunately", true)
        m("tags", true)
        m("struggle", true)
        m("flexibility", true)
        m("badHabits", true)
        m("sensitiveZones", true)
        m("sensitiveZonesDuration", true)
        m("policyConsent", true)
        m("branch", true)
    }

    /**
     * Returns the same descriptor instance that c and d pass on every call, so the index layout
     * above is the one callers see.
     */
    override fun a(): p_2 = descriptor

    /**
     * Returns one entry per descriptor index, in index order. Most entries take childSerializers
     * at the field's own index and pass it through a_2.b. The exceptions are weight, targetWeight
     * and height, which use D_2.a in place of childSerializers[5..7]; policyConsent, which uses
     * h_2.a in place of childSerializers[29]; and units, which is the one childSerializers entry
     * returned without a_2.b. Units and policyConsent are also the only fields that d reads into
     * non-null values.
     */
    override fun b(): Array<c_2<*>> {
        // Positions in this array are field indices, so entries 5, 6, 7 and 29 are never read
        // here.
        val childSerializers = OnBoardingUser.childSerializers
        return arrayOf(
            a_2.b(childSerializers[0]), // birthday
            a_2.b(childSerializers[1]), // problemZones
            a_2.b(childSerializers[2]), // problemZonesB
            a_2.b(childSerializers[3]), // fitnessLevel
            a_2.b(childSerializers[4]), // gender
            a_2.b(D_2.a), // weight
            a_2.b(D_2.a), // targetWeight
            a_2.b(D_2.a), // height
            childSerializers[8], // units (non-nullable)
            a_2.b(childSerializers[9]), // actualBodyType
            a_2.b(childSerializers[10]), // targetBodyType
            a_2.b(childSerializers[11]), // yogaLevel
            a_2.b(childSerializers[12]), // fitnessLevelAnswersA
            a_2.b(childSerializers[13]), // fenvaRix
            a_2.b(childSerializers[14]), // yogaType
            a_2.b(childSerializers[15]), // occasion
            a_2.b(childSerializers[16]), // occasionDate
            a_2.b(childSerializers[17]), // sleep
            a_2.b(childSerializers[18]), // water
            a_2.b(childSerializers[19]), // meals
            a_2.b(childSerializers[20]), // happyWeight
            a_2.b(childSerializers[21]), // motivation
            a_2.b(childSerializers[22]), // unfortunately
            a_2.b(childSerializers[23]), // tags
            a_2.b(childSerializers[24]), // struggle
            a_2.b(childSerializers[25]), // flexibility
            a_2.b(childSerializers[26]), // badHabits
            a_2.b(childSerializers[27]), // sensitiveZones
            a_2.b(childSerializers[28]), // sensitiveZonesDuration
            h_2.a, // policyConsent (non-nullable)
            a_2.b(childSerializers[30]), // branch
        )
    }

    /**
     * Opens the structure with encoder.b, writes fields from index 0 to 30, then closes it with
     * output.c. Each field is written when output.B for its index returns true or the value
     * differs from its default. For example, with only gender set, units equal to the locale
     * default and policyConsent false, and B false for all indices, only index 4 is written.
     */
    override fun c(encoder: f_2, value: OnBoardingUser) {
        val output = encoder.b(descriptor)
        val childSerializers = OnBoardingUser.childSerializers

        // Every nullable field follows this pattern: null is the default, so a null value is
        // skipped unless B returns true for the index, and a non-null value is always written with
        // m.
        if (output.B(descriptor, 0) || value.birthday != null) output.m(descriptor, 0, childSerializers[0], value.birthday)
        if (output.B(descriptor, 1) || value.problemZones != null) output.m(descriptor, 1, childSerializers[1], value.problemZones)
        if (output.B(descriptor, 2) || value.problemZonesB != null) output.m(descriptor, 2, childSerializers[2], value.problemZonesB)
        if (output.B(descriptor, 3) || value.fitnessLevel != null) output.m(descriptor, 3, childSerializers[3], value.fitnessLevel)
        if (output.B(descriptor, 4) || value.gender != null) output.m(descriptor, 4, childSerializers[4], value.gender)
        // The three measurements use D_2.a, the same serializer b lists for indices 5 to 7, so
        // encoding and decoding agree.
        if (output.B(descriptor, 5) || value.weight != null) output.m(descriptor, 5, D_2.a, value.weight)
        if (output.B(descriptor, 6) || value.targetWeight != null) output.m(descriptor, 6, D_2.a, value.targetWeight)
        if (output.B(descriptor, 7) || value.height != null) output.m(descriptor, 7, D_2.a, value.height)
        // The default for units is MeasurementSystem.fromDefaultLocale(), evaluated on each
        // encode, so a value equal to the current locale's default is omitted. It is written with
        // e rather than m, matching the unwrapped units entry in b and the non-null cast in d.
        if (output.B(descriptor, 8) || value.units != MeasurementSystem.fromDefaultLocale()) output.e(descriptor, 8, childSerializers[8], value.units)
        if (output.B(descriptor, 9) || value.actualBodyType != null) output.m(descriptor, 9, childSerializers[9], value.actualBodyType)
        if (output.B(descriptor, 10) || value.targetBodyType != null) output.m(descriptor, 10, childSerializers[10], value.targetBodyType)
        if (output.B(descriptor, 11) || value.yogaLevel != null) output.m(descriptor, 11, childSerializers[11], value.yogaLevel)
        if (output.B(descriptor, 12) || value.fitnessLevelAnswersA != null) output.m(descriptor, 12, childSerializers[12], value.fitnessLevelAnswersA)
        if (output.B(descriptor, 13) || value.fenvaRix != null) output.m(descriptor, 13, childSerializers[13], value.fenvaRix)
        if (output.B(descriptor, 14) || value.yogaType != null) output.m(descriptor, 14, childSerializers[14], value.yogaType)
        if (output.B(descriptor, 15) || value.occasion != null) output.m(descriptor, 15, childSerializers[15], value.occasion)
        if (output.B(descriptor, 16) || value.occasionDate != null) output.m(descriptor, 16, childSerializers[16], value.occasionDate)
        if (output.B(descriptor, 17) || value.sleep != null) output.m(descriptor, 17, childSerializers[17], value.sleep)
        if (output.B(descriptor, 18) || value.water != null) output.m(descriptor, 18, childSerializers[18], value.water)
        if (output.B(descriptor, 19) || value.meals != null) output.m(descriptor, 19, childSerializers[19], value.meals)
        if (output.B(descriptor, 20) || value.happyWeight != null) output.m(descriptor, 20, childSerializers[20], value.happyWeight)
        if (output.B(descriptor, 21) || value.motivation != null) output.m(descriptor, 21, childSerializers[21], value.motivation)
        if (output.B(descriptor, 22) || value.unfortunately != null) output.m(descriptor, 22, childSerializers[22], value.unfortunately)
        if (output.B(descriptor, 23) || value.tags != null) output.m(descriptor, 23, childSerializers[23], value.tags)
        if (output.B(descriptor, 24) || value.struggle != null) output.m(descriptor, 24, childSerializers[24], value.struggle)
        if (output.B(descriptor, 25) || value.flexibility != null) output.m(descriptor, 25, childSerializers[25], value.flexibility)
        if (output.B(descriptor, 26) || value.badHabits != null) output.m(descriptor, 26, childSerializers[26], value.badHabits)
        if (output.B(descriptor, 27) || value.sensitiveZones != null) output.m(descriptor, 27, childSerializers[27], value.sensitiveZones)
        if (output.B(descriptor, 28) || value.sensitiveZonesDuration != null) output.m(descriptor, 28, childSerializers[28], value.sensitiveZonesDuration)
        // policyConsent is written as a plain Boolean through D with no serializer; false counts
        // as the default and is skipped, so only true is written unless B returns true.
        if (output.B(descriptor, 29) || value.policyConsent) output.D(descriptor, 29, value.policyConsent)
        if (output.B(descriptor, 30) || value.branch != null) output.m(descriptor, 30, childSerializers[30], value.branch)

        // Must follow every field write; it ends the structure opened by encoder.b.
        output.c(descriptor)
    }

    /**
     * Reads indices from input.d until it returns -1, stores each value in the local for that
     * index, and builds the result only after input.c has closed the structure.
     */
    override fun d(decoder: e_2): OnBoardingUser {
        val input = decoder.b(descriptor)
        val childSerializers = OnBoardingUser.childSerializers

        // Bit i is set when index i is read. For example, input holding only gender (4) and weight
        // (5) gives 0x10 or 0x20 = 0x30. The highest bit used is 0x40000000 for index 30, so the
        // mask stays positive in an Int.
        var fields0: Int

        // Locals start at null, or false for policyConsent. A field absent from the input reaches
        // the constructor with this value, and the mask shows it was never read.
        var birthday: LocalDate? = null
        var problemZones: List<ProblemZone?>? = null
        var problemZonesB: List<ProblemZoneB?>? = null
        var fitnessLevel: FitnessLevelChoice? = null
        var gender: Gender? = null
        var weight: Double? = null
        var targetWeight: Double? = null
        var height: Double? = null
        // Declared nullable even though index 8 is read as non-null, because it stays null when
        // index 8 never appears.
        var units: MeasurementSystem? = null
        var actualBodyType: WeightCategory? = null
        var targetBodyType: BodyType? = null
        var yogaLevel: ExperienceLevel? = null
        var fitnessLevelAnswersA: Map<FitnessLevelChoice?, Int?>? = null
        var fenvaRix: List<FaceZone?>? = null
        var yogaType: WorkoutType? = null
        var occasion: EventType? = null
        var occasionDate: LocalDate? = null
        var sleep: SleepDuration? = null
        var water: WaterIntake? = null
        var meals: EnergyLevel? = null
        var happyWeight: LastActivityTime? = null
        var motivation: FitnessGoal? = null
        var unfortunately: Set<Any?>? = null
        var tags: List<Any?>? = null
        var struggle: Set<Any?>? = null
        var flexibility: FlexibilityLevel? = null
        var badHabits: Set<Any?>? = null
        var sensitiveZones: d_2<Any?>? = null
        var sensitiveZonesDuration: ExperienceDuration? = null
        var policyConsent = false
        var branch: YogaStyle? = null
        var decoding = true

        fields0 = 0

        // An index outside 0..30 throws n_2 with that index. If an index appears twice, the later
        // read replaces the value, and the earlier value is passed to that read as its last
        // argument; the bit is already set, so the mask does not change.
        while (decoding) {
            when (val index = input.d(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // Each h call receives the local's current value as its last argument, and the
                    // result is cast to the field's nullable type.
                    birthday = input.h(descriptor, 0, childSerializers[0], birthday) as LocalDate?
                    fields0 = fields0 or 0x1
                }
                1 -> {
                    problemZones = input.h(descriptor, 1, childSerializers[1], problemZones) as List<ProblemZone?>?
                    fields0 = fields0 or 0x2
                }
                2 -> {
                    problemZonesB = input.h(descriptor, 2, childSerializers[2], problemZonesB) as List<ProblemZoneB?>?
                    fields0 = fields0 or 0x4
                }
                3 -> {
                    fitnessLevel = input.h(descriptor, 3, childSerializers[3], fitnessLevel) as FitnessLevelChoice?
                    fields0 = fields0 or 0x8
                }
                4 -> {
                    gender = input.h(descriptor, 4, childSerializers[4], gender) as Gender?
                    fields0 = fields0 or 0x10
                }
                5 -> {
                    // Reads the double fields with D_2.a, mirroring b and c.
                    weight = input.h(descriptor, 5, D_2.a, weight) as Double?
                    fields0 = fields0 or 0x20
                }
                6 -> {
                    targetWeight = input.h(descriptor, 6, D_2.a, targetWeight) as Double?
                    fields0 = fields0 or 0x40
                }
                7 -> {
                    height = input.h(descriptor, 7, D_2.a, height) as Double?
                    fields0 = fields0 or 0x80
                }
                8 -> {
                    // Units is the one field read with input.B and cast to a non-null
                    // MeasurementSystem, pairing with output.e in c.
                    units = input.B(descriptor, 8, childSerializers[8], units) as MeasurementSystem
                    fields0 = fields0 or 0x100
                }
                9 -> {
                    actualBodyType = input.h(descriptor, 9, childSerializers[9], actualBodyType) as WeightCategory?
                    fields0 = fields0 or 0x200
                }
                10 -> {
                    targetBodyType = input.h(descriptor, 10, childSerializers[10], targetBodyType) as BodyType?
                    fields0 = fields0 or 0x400
                }
                11 -> {
                    yogaLevel = input.h(descriptor, 11, childSerializers[11], yogaLevel) as ExperienceLevel?
                    fields0 = fields0 or 0x800
                }
                12 -> {
                    fitnessLevelAnswersA = input.h(descriptor, 12, childSerializers[12], fitnessLevelAnswersA) as Map<FitnessLevelChoice?, Int?>?
                    fields0 = fields0 or 0x1000
                }
                13 -> {
                    fenvaRix = input.h(descriptor, 13, childSerializers[13], fenvaRix) as List<FaceZone?>?
                    fields0 = fields0 or 0x2000
                }
                14 -> {
                    yogaType = input.h(descriptor, 14, childSerializers[14], yogaType) as WorkoutType?
                    fields0 = fields0 or 0x4000
                }
                15 -> {
                    occasion = input.h(descriptor, 15, childSerializers[15], occasion) as EventType?
                    fields0 = fields0 or 0x8000
                }
                16 -> {
                    occasionDate = input.h(descriptor, 16, childSerializers[16], occasionDate) as LocalDate?
                    fields0 = fields0 or 0x10000
                }
                17 -> {
                    sleep = input.h(descriptor, 17, childSerializers[17], sleep) as SleepDuration?
                    fields0 = fields0 or 0x20000
                }
                18 -> {
                    water = input.h(descriptor, 18, childSerializers[18], water) as WaterIntake?
                    fields0 = fields0 or 0x40000
                }
                19 -> {
                    meals = input.h(descriptor, 19, childSerializers[19], meals) as EnergyLevel?
                    fields0 = fields0 or 0x80000
                }
                20 -> {
                    happyWeight = input.h(descriptor, 20, childSerializers[20], happyWeight) as LastActivityTime?
                    fields0 = fields0 or 0x100000
                }
                21 -> {
                    motivation = input.h(descriptor, 21, childSerializers[21], motivation) as FitnessGoal?
                    fields0 = fields0 or 0x200000
                }
                22 -> {
                    unfortunately = input.h(descriptor, 22, childSerializers[22], unfortunately) as Set<Any?>?
                    fields0 = fields0 or 0x400000
                }
                23 -> {
                    tags = input.h(descriptor, 23, childSerializers[23], tags) as List<Any?>?
                    fields0 = fields0 or 0x800000
                }
                24 -> {
                    struggle = input.h(descriptor, 24, childSerializers[24], struggle) as Set<Any?>?
                    fields0 = fields0 or 0x1000000
                }
                25 -> {
                    flexibility = input.h(descriptor, 25, childSerializers[25], flexibility) as FlexibilityLevel?
                    fields0 = fields0 or 0x2000000
                }
                26 -> {
                    badHabits = input.h(descriptor, 26, childSerializers[26], badHabits) as Set<Any?>?
                    fields0 = fields0 or 0x4000000
                }
                27 -> {
                    sensitiveZones = input.h(descriptor, 27, childSerializers[27], sensitiveZones) as d_2<Any?>?
                    fields0 = fields0 or 0x8000000
                }
                28 -> {
                    sensitiveZonesDuration = input.h(descriptor, 28, childSerializers[28], sensitiveZonesDuration) as ExperienceDuration?
                    fields0 = fields0 or 0x10000000
                }
                29 -> {
                    // Read with D directly, with no serializer or previous value, mirroring
                    // output.D in c.
                    policyConsent = input.D(descriptor, 29)
                    fields0 = fields0 or 0x20000000
                }
                30 -> {
                    branch = input.h(descriptor, 30, childSerializers[30], branch) as YogaStyle?
                    fields0 = fields0 or 0x40000000
                }
                else -> throw n_2(index)
            }
        }
        // Closes the structure before construction; it runs only after -1 ends the loop.
        input.c(descriptor)
        // The constructor takes the mask first, then the 31 values in descriptor index order, then
        // null. Its argument order must match the indices above.
        return OnBoardingUser(
            fields0,
            birthday,
            problemZones,
            problemZonesB,
            fitnessLevel,
            gender,
            weight,
            targetWeight,
            height,
            units,
            actualBodyType,
            targetBodyType,
            yogaLevel,
            fitnessLevelAnswersA,
            fenvaRix,
            yogaType,
            occasion,
            occasionDate,
            sleep,
            water,
            meals,
            happyWeight,
            motivation,
            unfortunately,
            tags,
            struggle,
            flexibility,
            badHabits,
            sensitiveZones,
            sensitiveZonesDuration,
            policyConsent,
            branch,
            null,
        )
    }
}
