package app.profile

import app.coroutines3.toEntity
import app.onboarding11.User
import api.response.User as UserDto

/** The user the server answered, read the same way as the stored one. */
fun toUser(userDto: UserDto): User = ProfileDtoMapper.toUser(userDto.toEntity())
